/*
 * A Switch with its own SelectShapeDelegate, created right after the super constructor. The
 * AttributeSet constructors then let SelectorViewProxy process the XML attributes against this
 * view.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeSwitch extends Switch implements ISelectShapeX2C {

	public SelectShapeDelegate shapeDelegate;

	/**
	 * Creates the delegate only; without an AttributeSet, SelectorViewProxy is not invoked.
	 */
	public SelectShapeSwitch(Context context) {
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

	public SelectShapeSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate();
		// Ordered after initDelegate so the delegate exists when the proxy gets this view.
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	public SelectShapeSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	/**
	 * SelectShapeSwitch.this is simply this view; the varargs array is passed through as received,
	 * and it is empty if no hosts are given.
	 */
	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		Companion.applyAttrs(SelectShapeSwitch.this, iAttrHosts);
	}
}
