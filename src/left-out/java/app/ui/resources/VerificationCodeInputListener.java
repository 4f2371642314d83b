/*
 * Bridges a PasteTextEditText to the VerificationCodeView given at construction: each
 * onTextChanged hands its text to the static VerificationCodeView.applyText together with that
 * view, while the insert and delete callbacks do nothing.
 */
package app.ui.resources;

import com.kwai.library.widget.edittext.PasteTextEditText;
import com.kwai.library.widget.edittext.VerificationCodeView;

public class VerificationCodeInputListener implements PasteTextEditText.TextActionListener {
    public final VerificationCodeView codeView;

    public VerificationCodeInputListener(VerificationCodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public void onTextChanged(String text) {
        VerificationCodeView.applyText(this.codeView, text);
    }

    @Override
    public void onTextInserted(String text) {}

    @Override
    public void onTextDeleted(String text) {}
}
