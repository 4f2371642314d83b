package com.velbeno.widget.selector;

import com.kuaishou.ax2c.IAttrHost;

/** A view whose background shape is kept by a SelectShapeDelegate. */
public interface ISelectShapeX2C {
  SelectShapeDelegate getSelectShapeDelegate();

  void setAttrs(IAttrHost... attrHosts);
}
