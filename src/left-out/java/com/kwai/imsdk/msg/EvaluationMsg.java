/*
 * Builds and reads an evaluation message made of a title and a list of ItemGroup options, each
 * holding NamedItem targets. On the sending side, the constructor and setEvaluationOptionList
 * convert the option list into an EvaluationContent protobuf and store its bytes as the message
 * content. On the receiving side, handleContent parses the bytes into mContent and rebuilds the
 * option list from it. mTitle, mEvaluationOptionList and mContent are kept side by side; getTitle
 * fills mTitle lazily from mContent, and equality and hashing use the base message plus title and
 * protobuf content.
 */
package com.kwai.imsdk.msg;

import com.google.protobuf.nano.MessageNano;
import com.velbeno.utility.TextUtils;

import app.chat.core.client.data.MessageData;
import app.chat.core.client.utils.CollectionUtils;
import model.item.ItemGroup;
import model.item.NamedItem;
import app.proto.message.content.EvaluationContent;
import app.proto.message.content.EvaluationContent.EvaluationOptionContent;
import app.proto.message.content.EvaluationContent.EvaluationTargetContent;

import java.util.ArrayList;
import java.util.List;

public class EvaluationMsg extends KwaiMsg {
    public List<ItemGroup> mEvaluationOptionList;
    public EvaluationContent mContent;
    public String mTitle;

    public EvaluationMsg(int subBiz, String target, String title, List<ItemGroup> optionList) {
        super(subBiz, target);
        setMsgType(501);
        this.mTitle = title;
        this.mEvaluationOptionList = optionList;

        // The content is built from the fields assigned just above, so title and options must be
        // set before this call.
        this.mContent = getEvaluationMessageContent(target, this.mTitle, this.mEvaluationOptionList);
        this.setContentBytes(MessageNano.toByteArray(this.mContent));
    }

    private EvaluationContent getEvaluationMessageContent(String target,
            String title, List<ItemGroup> mEvaluationOptionList) {
        EvaluationContent content = new EvaluationContent();
        // The target becomes the numeric id only when it is non-empty and all digits, e.g. "12345"
        // gives id 12345; any other target leaves id at its default.
        if (!TextUtils.isEmpty(target) && android.text.TextUtils.isDigitsOnly(target)) {
            content.id = Long.parseLong(target);
        }

        content.title = TextUtils.emptyIfNull(title);

        // A null or empty list leaves options unset; otherwise options gets exactly one slot per
        // list entry, so index i in the protobuf matches index i in the list.
        if (!CollectionUtils.isEmpty(mEvaluationOptionList)) {
            content.options = new EvaluationOptionContent[mEvaluationOptionList.size()];

            for (int i = 0; i < mEvaluationOptionList.size(); i++) {
                ItemGroup optinItems = mEvaluationOptionList.get(i);

                if (optinItems != null) {
                    EvaluationOptionContent option = new EvaluationOptionContent();
                    option.subtitle = optinItems.getSubtitle();
                    option.title = optinItems.getTitle();
                    option.id = optinItems.getId();
                    option.count = optinItems.getCount();
                    option.sortOrder = optinItems.getSortOrder();
                    option.tag = TextUtils.emptyIfNull(optinItems.getTag());

                    if (!CollectionUtils.isEmpty(optinItems.getItems())) {
                        // Targets are sized to the group's item list and filled at the same index
                        // j as the item they come from.
                        option.targets = new EvaluationTargetContent[optinItems.getItems().size()];

                        for (int j = 0; j < optinItems.getItems().size(); j++) {
                            NamedItem namedItem = optinItems.getItems().get(j);

                            if (namedItem != null) {
                                EvaluationTargetContent target1 = new EvaluationTargetContent();
                                target1.name = namedItem.getName();
                                target1.enabled = namedItem.getEnabled();
                                option.targets[j] = target1;
                            }
                        }
                    }

                    content.options[i] = option;
                }
            }
        }

        return content;
    }

    /**
     * The option list is only filled when none is held yet, so a list already set by the
     * constructor or setter is not replaced by the parsed one.
     */
    private void parseEvaluationMessageContent(EvaluationContent content) {
        if (content == null) {
            return;
        }
        if (mEvaluationOptionList == null) {
            mEvaluationOptionList = parseEvaluationOptionList(content);
        }
    }

    /**
     * Reverses getEvaluationMessageContent: each non-null option becomes an ItemGroup with its
     * non-null targets as NamedItems and its tag copied back. Null entries are dropped, so the
     * result can be shorter than content.options. A missing or empty options array gives an empty
     * list, never null.
     */
    private List<ItemGroup> parseEvaluationOptionList(EvaluationContent content) {
        List<ItemGroup> evaluationOptionList = new ArrayList<>();
        if (content.options != null && content.options.length > 0) {
            for (EvaluationOptionContent optionContent : content.options) {
                if (optionContent != null) {
                    List<NamedItem> items = new ArrayList<>();
                    // items starts as an empty list so that an option without targets still gets a
                    // non-null item list.
                    if (optionContent.targets != null && optionContent.targets.length > 0) {
                        items = new ArrayList<>(optionContent.targets.length);
                        for (EvaluationTargetContent target : optionContent.targets) {
                            if (target != null) {
                                items.add(new NamedItem(target.name, target.enabled));
                            }
                        }
                    }
                    ItemGroup itemGroup = new ItemGroup(optionContent.id, optionContent.sortOrder,
                            optionContent.title, optionContent.subtitle, optionContent.count, items);
                    itemGroup.setTag(optionContent.tag);
                    evaluationOptionList.add(itemGroup);
                }
            }
        }
        return evaluationOptionList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass never equals an EvaluationMsg.
        if (o == null || EvaluationMsg.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        EvaluationMsg that = (EvaluationMsg) o;
        if (!TextUtils.equals(that.mTitle, mTitle)) return false;
        // The option list itself is not compared; it takes part only through mContent.
        return mContent != null ? mContent.equals(that.mContent) : that.mContent == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal messages give equal hash codes.
        int result = super.hashCode();
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mContent != null ? mContent.hashCode() : 0);
        return result;
    }

    public List<ItemGroup> getEvaluationOptionList() {
        return mEvaluationOptionList;
    }

    public String getTitle() {
        // A received message has only mContent parsed, so the first call copies the protobuf title
        // into mTitle; a non-empty title given to the constructor takes precedence over mContent.
        if (mContent != null && TextUtils.isEmpty(mTitle)) {
            mTitle = TextUtils.emptyIfNull(mContent.title);
        }
        return mTitle;
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            mContent = EvaluationContent.parseFrom(contentBytes);
            // If parsing throws, the exception is printed and neither mContent nor the option list
            // is updated.
            parseEvaluationMessageContent(mContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEvaluationOptionList(List<ItemGroup> mEvaluationOptionList) {
        this.mEvaluationOptionList = mEvaluationOptionList;
        // Rebuilds the protobuf and the content bytes from the new list, the current title and the
        // target, so the sent content follows the list.
        mContent = getEvaluationMessageContent(getTarget(), mTitle,
                this.mEvaluationOptionList);
        this.setContentBytes(MessageNano.toByteArray(mContent));
    }

    public EvaluationMsg(MessageData data) {
        super(data);
    }

}
