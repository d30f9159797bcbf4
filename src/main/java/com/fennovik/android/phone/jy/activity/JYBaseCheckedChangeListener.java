package com.fennovik.android.phone.jy.activity;

import android.widget.CompoundButton;

 final class JYBaseCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final JYBaseActivity activity;

  JYBaseCheckedChangeListener(JYBaseActivity paramJYBaseActivity)
  {
    this.activity = paramJYBaseActivity;
  }

  /**
   * Checking sets the on-text with an up arrow and initialises the page helper. Unchecking only
   * updates the off-text with a down arrow. Both texts are built from titleText.
   */
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.activity.modeToggle.setTextOn(this.activity.titleText + " ▲");
      this.activity.initPageHelper();
    }
    else
    {
        this.activity.modeToggle.setTextOff(this.activity.titleText + " ▼");
    }
  }
}
