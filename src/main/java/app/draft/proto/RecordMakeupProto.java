package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class RecordMakeupProto {
    public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0013record_makeup.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u00e7\u0002\n\fRecordMakeup\u00123\n\nattributes\u0018\u0001 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0016\n\u000eprimaryTypeNew\u0018\u0002 \u0001(\t\u0012\u0014\n\fprimaryIndex\u0018\u0003 \u0001(\t\u0012B\n\u000bsubFeatures\u0018\u0004 \u0003(\u000b2-.kuaishou.edit.draft.RecordMakeup.SubFeatures\u0012\u0011\n\tisMaleFit\u0018\u0005 \u0001(\b\u0012\u0015\n\risAnyAdjusted\u0018\u0006 \u0001(\b\u001a\u0085\u0001\n\u000bSubFeatures\u0012\u0011\n\tthirdType\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t\u0012\u0017\n\u000fsecodaryTypeNew\u0018\u0003 \u0001(\t\u0012\u0015\n\rsecodaryIndex\u0018\u0004 \u0001(\t\u0012\u0012\n\nthirdIndex\u0018\u0005 \u0001(\t\u0012\u0010\n\bidentify\u0018\u0006 \u0001(\u0002B!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3"}, new Descriptors.FileDescriptor[]{CommonProto.getDescriptor()});

    public static final Descriptors.Descriptor recordMakeupDescriptor = getDescriptor().getMessageTypes().get(0);

    public static final GeneratedMessageV3.FieldAccessorTable recordMakeupFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(recordMakeupDescriptor, new String[]{"Attributes", "PrimaryTypeNew", "PrimaryIndex", "SubFeatures", "IsMaleFit", "IsAnyAdjusted"});

    public static final Descriptors.Descriptor subFeaturesDescriptor = recordMakeupDescriptor.getNestedTypes().get(0);

    public static final GeneratedMessageV3.FieldAccessorTable subFeaturesFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(subFeaturesDescriptor, new String[]{"ThirdType", "Value", "SecodaryTypeNew", "SecodaryIndex", "ThirdIndex", "Identify"});

    static {
        CommonProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
