/*
 * An AppCompatEditText that owns a SelectShapeDelegate tied to itself. The one- and two-argument
 * constructors chain into the three-argument one. That constructor uses R.attr.editTextStyle as
 * the default style attribute, creates the delegate and forwards the attributes to
 * SelectorViewProxy. setAttrs passes attribute hosts to Companion.applyAttrs.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.R;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeEditText extends AppCompatEditText implements ISelectShapeX2C {
  public SelectShapeDelegate shapeDelegate;

  public SelectShapeEditText(Context Context) {
    // Chains with null attributes, so the proxy step below still runs but receives a null
    // AttributeSet.
    this(Context, null);
    initDelegate();
  }

  private void initDelegate() {
    shapeDelegate = new SelectShapeDelegate(this);
  }

  @Override
  public SelectShapeDelegate getSelectShapeDelegate() {
    return shapeDelegate;
  }

  public SelectShapeEditText(Context Context, AttributeSet Attrs) {
    // Supplies R.attr.editTextStyle as defStyleAttr, where the other widgets call the matching
    // super constructor directly.
    this(Context, Attrs, R.attr.editTextStyle);
  }

  public SelectShapeEditText(Context Context, AttributeSet Attrs, int defStyleAttr) {
    super(Context, Attrs, defStyleAttr);
    initDelegate();
    // Runs after initDelegate, so the delegate is in place when the proxy receives this view.
    SelectorViewProxy.proxySelectorAttributes(Context, Attrs, this);
  }

  @Override
  public void setAttrs(IAttrHost... attrs) {
    Companion.applyAttrs(this, attrs);
  }
}
