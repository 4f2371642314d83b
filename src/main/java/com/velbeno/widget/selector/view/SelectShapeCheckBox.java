/*
 * An AppCompatCheckBox that owns a SelectShapeDelegate created for itself. When inflated with an
 * AttributeSet, each constructor builds the delegate and then passes the attributes to
 * SelectorViewProxy. The plain-context constructor skips that step. Attribute hosts given to
 * setAttrs are forwarded to Companion.applyAttrs.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeCheckBox extends AppCompatCheckBox implements ISelectShapeX2C {
  /**
   * Assigned only after super() returns, so it is null for any code the superclass constructor
   * reaches.
   */
  public SelectShapeDelegate shapeDelegate;

  public SelectShapeCheckBox(Context context) {
    super(context);
    initDelegate();
  }

  private void initDelegate() {
    shapeDelegate = new SelectShapeDelegate(this);
  }

  @Override
  public SelectShapeDelegate getSelectShapeDelegate() {
    return shapeDelegate;
  }

  public SelectShapeCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDelegate();
    // Follows initDelegate, so getSelectShapeDelegate already returns the new delegate when the
    // proxy gets this view.
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  public SelectShapeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDelegate();
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  @Override
  public void setAttrs(IAttrHost... attrs) {
    Companion.applyAttrs(this, attrs);
  }
}
