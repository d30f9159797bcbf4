/*
 * Holds the icon and title views of one image-and-text row.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
    ImageView icon;
    TextView title;
}
