/*
 * Public-field holder for a title, title background, input hint, candidate words and maximum input
 * length; the word list starts empty.
 */
package com.velbeno.gifshow.model;

import java.util.ArrayList;
import java.util.List;

public class WishMagicInfo {
    public String mTitle;
    public String mTitleBg;
    public String mInputHint;

    public List<String> mCandidateWords = new ArrayList<>();
    public int mMaxInputLength;
}
