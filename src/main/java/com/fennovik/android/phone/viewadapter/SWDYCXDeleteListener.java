/*
 * The listener ConfirmDialog.showConfirm is given for the delete confirmation. When called, it
 * sends the one-entry arrays that SWDYCXClickListener left in the adapter, read at that moment.
 * The button index is ignored.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.DialogInterface;

final class SWDYCXDeleteListener implements android.content.DialogInterface.OnClickListener {
    final SWDYCXClickListener owner;

    SWDYCXDeleteListener(SWDYCXClickListener clicklistener) {
        owner = clicklistener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.activity.requestWarnings(owner.owner.resultCount, owner.owner.categories, owner.owner.types,
                owner.owner.flags, owner.owner.reserveCodes, owner.owner.reserveValues, owner.owner.remarks);
    }
}
