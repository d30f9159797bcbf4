/*
 * Acts as the cancel handler of the contract-sign confirmation; it keeps the
 * SignContractClickListener that built it and takes no action itself.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class SignCancelListener implements DialogInterface.OnClickListener {
  final SignContractClickListener outer;

  SignCancelListener(SignContractClickListener signcontractclicklistener) {
    outer = signcontractclicklistener;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i) {
  }
}
