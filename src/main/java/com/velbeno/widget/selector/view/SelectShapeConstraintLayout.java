/*
 * A ConstraintLayout that owns a SelectShapeDelegate created for itself. The AttributeSet
 * constructors build the delegate before passing the layout attributes on to SelectorViewProxy.
 * The context-only constructor creates the delegate without proxying anything. setAttrs forwards
 * attribute hosts to Companion.applyAttrs.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeConstraintLayout extends ConstraintLayout implements ISelectShapeX2C {
  /**
   * Not set until super() has returned. Any callback from the ConstraintLayout constructor would
   * find it null.
   */
  public SelectShapeDelegate shapeDelegate;

  public SelectShapeConstraintLayout(Context context) {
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

  public SelectShapeConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDelegate();
    // The order matters: the delegate must exist before the proxy is given this view, so
    // initDelegate comes first.
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  public SelectShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDelegate();
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  @Override
  public void setAttrs(IAttrHost... attrs) {
    Companion.applyAttrs(this, attrs);
  }
}
