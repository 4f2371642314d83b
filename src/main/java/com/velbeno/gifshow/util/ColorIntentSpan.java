/*
 * A clickable text span that starts a stored Intent from the clicked view's context and draws its
 * text without an underline in its own color.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorIntentSpan
  extends ClickableSpan
{
  public int mColor = -10850155;
  public Intent mIntent;
  
  public ColorIntentSpan(Intent intent, int color)
  {
    this.mIntent = intent;
    this.mColor = color;
  }
  
  @Override
  public void onClick(View view)
  {
    Context context = view.getContext();
    if (this.mIntent == null) {
      return;
    }
    try
    {
      context.startActivity(this.mIntent);
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
  
  @Override
  public void updateDrawState(TextPaint textPaint)
  {
    super.updateDrawState(textPaint);
    textPaint.setUnderlineText(false);
    // A color of 0 keeps whatever color the superclass set.
    if (this.mColor != 0) {
      textPaint.setColor(this.mColor);
    }
  }
}
