/*
 * Float editor fragment whose touch cancel closes the editor only when isTouchBounds is false, and
 * otherwise ignores the touch.
 */
package com.velbeno.gifshow.widget.adv;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class EditFloatEditorFragment extends FloatEditorFragment {
    @Override
    public void touchCancel(boolean isTouchBounds) {
        if(!isTouchBounds) {
            super.cancel();
        }
    }

}
