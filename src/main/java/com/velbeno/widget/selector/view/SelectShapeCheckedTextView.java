/*
 * An AppCompatCheckedTextView that owns a SelectShapeDelegate tied to itself. The AttributeSet
 * constructors create the delegate before forwarding the inflated attributes to SelectorViewProxy.
 * The context-only constructor just creates the delegate. setAttrs hands its attribute hosts to
 * Companion.applyAttrs.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeCheckedTextView extends AppCompatCheckedTextView implements ISelectShapeX2C {
  /**
   * Null during the superclass constructor and set right after it by initDelegate. It is replaced
   * only when initDelegate runs again.
   */
  public SelectShapeDelegate shapeDelegate;

  public SelectShapeCheckedTextView(Context context) {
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

  public SelectShapeCheckedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDelegate();
    // The delegate is created on the line above, so the proxy always sees a view whose
    // getSelectShapeDelegate is non-null.
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  public SelectShapeCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDelegate();
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  @Override
  public void setAttrs(IAttrHost... attrs) {
    Companion.applyAttrs(this, attrs);
  }
}
