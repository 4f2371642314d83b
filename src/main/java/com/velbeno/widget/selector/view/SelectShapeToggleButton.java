/*
 * An AppCompatToggleButton that owns a SelectShapeDelegate. Each constructor builds the delegate
 * after calling super, and those that take an AttributeSet then pass it to SelectorViewProxy with
 * this button.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeToggleButton extends AppCompatToggleButton implements ISelectShapeX2C {

	/**
	 * Public field with no final modifier; it stays null until initDelegate runs inside the
	 * constructor.
	 */
	public SelectShapeDelegate shapeDelegate;

	public SelectShapeToggleButton(Context context) {
		super(context);
		initDelegate();
	}

	/**
	 * Each call makes a new delegate, so calling it again later would drop the existing one.
	 */
	private void initDelegate() {
		shapeDelegate = new SelectShapeDelegate(this);
	}

	@Override
	public SelectShapeDelegate getSelectShapeDelegate() {
		return shapeDelegate;
	}

	public SelectShapeToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	/**
	 * The defStyleAttr value goes only to the super constructor; the proxy sees just the context
	 * and attrs.
	 */
	public SelectShapeToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		Companion.applyAttrs(SelectShapeToggleButton.this, iAttrHosts);
	}
}
