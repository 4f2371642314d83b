/*
 * A FrameLayout that owns a SelectShapeDelegate created for itself. Constructors given an
 * AttributeSet create the delegate and then pass the attributes to SelectorViewProxy. The
 * context-only constructor only creates the delegate. setAttrs forwards its attribute hosts to
 * Companion.applyAttrs.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import androidx.annotation.NonNull;
import x2c.attr.host.util.Companion;

public class SelectShapeFrameLayout extends FrameLayout implements ISelectShapeX2C {
  /**
   * Null while the FrameLayout constructor runs; initDelegate assigns it immediately after super()
   * returns.
   */
  public SelectShapeDelegate shapeDelegate;

  public SelectShapeFrameLayout(@NonNull Context context) {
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

  public SelectShapeFrameLayout(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);
    initDelegate();
    // Placed after initDelegate, so getSelectShapeDelegate already returns the delegate when the
    // proxy gets this view.
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  public SelectShapeFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDelegate();
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  @Override
  public void setAttrs(IAttrHost... attrs) {
    Companion.applyAttrs(this, attrs);
  }
}
