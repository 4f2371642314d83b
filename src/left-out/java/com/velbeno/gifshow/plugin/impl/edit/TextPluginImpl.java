/*
 * Works out the text a bubble will actually show. The builder's style settings are copied into a
 * TextBubbleConfig, a Text widget is created at the builder's size with that config, and the
 * widget's display text is returned.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import com.velbeno.gifshow.v3.editor.model.TextBubbleBuilder;
import com.velbeno.gifshow.v3.editor.plugin.TextPlugin;
import com.velbeno.gifshow.widget.adv.Text;
import com.velbeno.gifshow.widget.adv.model.TextBubbleConfig;
import com.velbeno.gifshow.widget.adv.util.TextLayoutHelper;

import common.utility.app.context.AppContextHolder;

public class TextPluginImpl implements TextPlugin {

  public TextPluginImpl(){

  }
  @Override
  public String getDisplayText(TextBubbleBuilder textBubbleConfig) {
    TextBubbleConfig config = new TextBubbleConfig.Builder()
        .setTextColor(textBubbleConfig.getTextColor())
        .setImageResName(textBubbleConfig.getImageResName())
        .setBannerWidth(textBubbleConfig.getBannerWidth())
        .setBanner(textBubbleConfig.isBanner())
        .setContentCapInsets(textBubbleConfig.getContentCapInsets())
        .setImageResId(textBubbleConfig.getImageResId())
        .setTextAlign(TextLayoutHelper.getTextAlign(textBubbleConfig.getTextAlign()))
        .setBackgroundColor(textBubbleConfig.getBackgroundColor())
        .setStrokeColor(textBubbleConfig.getStrokeColor())
        .setScaleMode(TextBubbleConfig.ScaleMode.valueOf(textBubbleConfig.getScaleMode()))
        .build();

    // Half the width and height are passed: for example, 200 by 100 gives 100 and 50. The empty
    // string is the initial text, which setText replaces below.
    Text text = new Text(AppContextHolder.get().getAppContext().getResources(),
        textBubbleConfig.getWidth(), textBubbleConfig.getHeight(),
        textBubbleConfig.getWidth()/2f, textBubbleConfig.getHeight()/2f,"",
        config);
    // The three-line limit is set before setText, so the text is applied with the limit already in
    // place.
    text.setMaxLines(3);
    text.setText(textBubbleConfig.getText());
    return text.getDisplayText();
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
