/*
 * An AppCompatRadioButton wired to a SelectShapeDelegate that is built in each constructor. The
 * two constructors that take an AttributeSet also forward it to SelectorViewProxy once the
 * delegate is in place.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeRadioButton extends AppCompatRadioButton implements ISelectShapeX2C {

	/**
	 * Public and non-final; it stays null while the AppCompatRadioButton super constructor runs.
	 */
	public SelectShapeDelegate shapeDelegate;

	public SelectShapeRadioButton(Context context) {
		super(context);
		initDelegate();
	}

	/**
	 * Not guarded against a second call: each call replaces the delegate with a fresh one, and
	 * each constructor here calls it exactly once.
	 */
	private void initDelegate() {
		shapeDelegate = new SelectShapeDelegate(this);
	}

	@Override
	public SelectShapeDelegate getSelectShapeDelegate() {
		return shapeDelegate;
	}

	public SelectShapeRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	public SelectShapeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		Companion.applyAttrs(SelectShapeRadioButton.this, iAttrHosts);
	}
}
