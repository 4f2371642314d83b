/*
 * Result built either by passing all seven values to the constructor or empty with the no-argument
 * constructor, which leaves every field null. Getters hand back the stored references without
 * copying. As a ResultBase it can also carry a message through withMessage.
 */
package im.result;

import app.im.ConversationRecord;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

/**
 * A change of one conversation table: which database, table and sub business, and the rows
 * inserted, updated and deleted (deleted records carry only target, type and category).
 */
public class ConversationListResult extends ResultBase {
    public String databaseName;
    public String tableName;
    public String subBiz;
    public List<KwaiConversation> insertedList;
    public List<KwaiConversation> updatedList;
    public List<KwaiConversation> deletedList;
    /**
     * Kept apart from deletedList and typed as ConversationRecord rather than KwaiConversation.
     */
    public List<ConversationRecord> deletedRecords;

    public ConversationListResult() {
    }

    /**
     * Stores the references as passed, so later changes the caller makes through those lists show
     * up here, and null lists stay null.
     */
    public ConversationListResult(String databaseName, String tableName, String subBiz,
                                  List<KwaiConversation> insertedList, List<KwaiConversation> updatedList,
                                  List<KwaiConversation> deletedList, List<ConversationRecord> deletedRecords) {
        this.databaseName = databaseName;
        this.tableName = tableName;
        this.subBiz = subBiz;
        this.insertedList = insertedList;
        this.updatedList = updatedList;
        this.deletedList = deletedList;
        this.deletedRecords = deletedRecords;
    }

    public List<KwaiConversation> getConversations() {
        throw null;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public List<KwaiConversation> getInsertedList() {
        return insertedList;
    }

    public List<KwaiConversation> getUpdatedList() {
        return updatedList;
    }

    public List<KwaiConversation> getDeletedList() {
        return deletedList;
    }

    public List<ConversationRecord> getDeletedRecords() {
        return deletedRecords;
    }
}
