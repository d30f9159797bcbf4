/*
 * Holds one row's label text view together with the adapter that created it.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class BJZRHomeHolder {
    final BJZRHomeAdapter owner;
    TextView label;

    BJZRHomeHolder(BJZRHomeAdapter bjzrhomeadapter){
        owner = bjzrhomeadapter;
    }
}
