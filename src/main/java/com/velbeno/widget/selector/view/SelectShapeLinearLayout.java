/*
 * A LinearLayout that owns a SelectShapeDelegate, created in every constructor. When the layout is
 * built with an AttributeSet, its XML attributes go to SelectorViewProxy only after the delegate
 * exists.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeLinearLayout extends LinearLayout implements ISelectShapeX2C {

	/**
	 * Null until the super constructor has returned and initDelegate has run; public and
	 * non-final, so other code can read or replace it directly.
	 */
	public SelectShapeDelegate shapeDelegate;

	/**
	 * Code-only construction: a delegate is created but SelectorViewProxy is never called, so no
	 * selector attributes are applied.
	 */
	public SelectShapeLinearLayout(Context context) {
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

	public SelectShapeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate();
		// Runs after initDelegate so the delegate is already set when this view is handed to the
		// proxy.
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	public SelectShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		Companion.applyAttrs(SelectShapeLinearLayout.this, iAttrHosts);
	}
}
