/*
 * An AppCompatImageView that owns a SelectShapeDelegate bound to itself. The AttributeSet
 * constructors create the delegate, then forward the inflated attributes to SelectorViewProxy. The
 * context-only constructor skips the proxy. setAttrs forwards attribute hosts to
 * Companion.applyAttrs.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeImageView extends AppCompatImageView implements ISelectShapeX2C {
  /**
   * Assigned by initDelegate only after super() returns, so it is null during the superclass
   * constructor.
   */
  public SelectShapeDelegate shapeDelegate;

  public SelectShapeImageView(Context context) {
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

  public SelectShapeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDelegate();
    // Comes after initDelegate, so getSelectShapeDelegate already returns the delegate when the
    // proxy is handed this view.
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  public SelectShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDelegate();
    SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
  }

  @Override
  public void setAttrs(IAttrHost... attrs) {
    Companion.applyAttrs(this, attrs);
  }
}
