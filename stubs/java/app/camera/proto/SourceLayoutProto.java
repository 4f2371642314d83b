// Stand-in for the camera SDK's generated descriptor holder of its source layout proto: the SubLayoutIndex enum and the VideoSourceSubLayout message, built from their fields.
package app.camera.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class SourceLayoutProto {
    public static final Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor videoSourceSubLayoutDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable videoSourceSubLayoutFieldAccessorTable;

    static {
        EnumDescriptorProto.Builder subLayoutIndex = EnumDescriptorProto.newBuilder().setName("SubLayoutIndex")
                .addValue(EnumValueDescriptorProto.newBuilder().setName("kLayoutIndexCamera").setNumber(0));
        for (int i = 1; i <= 12; i++) {
            subLayoutIndex.addValue(EnumValueDescriptorProto.newBuilder().setName("kLayoutIndex" + i).setNumber(i));
        }
        DescriptorProto subLayout = DescriptorProto.newBuilder().setName("VideoSourceSubLayout")
                .addField(field("layout_index", 1, FieldDescriptorProto.Type.TYPE_ENUM)
                        .setTypeName(".kuaishou.model.SubLayoutIndex"))
                .addField(field("viewport_x", 2, FieldDescriptorProto.Type.TYPE_FLOAT))
                .addField(field("viewport_y", 3, FieldDescriptorProto.Type.TYPE_FLOAT))
                .addField(field("viewport_width", 4, FieldDescriptorProto.Type.TYPE_FLOAT))
                .addField(field("viewport_height", 5, FieldDescriptorProto.Type.TYPE_FLOAT))
                .addField(field("rotation", 6, FieldDescriptorProto.Type.TYPE_UINT32))
                .build();
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("source_layout.proto")
                .setPackage("kuaishou.model")
                .setSyntax("proto3")
                .setOptions(FileOptions.newBuilder()
                        .setJavaPackage("com.kwai.melrivan.models")
                        .setJavaMultipleFiles(true))
                .addEnumType(subLayoutIndex)
                .addMessageType(subLayout)
                .build();
        try {
            // Assembled from builder calls rather than parsed from serialized descriptor data as
            // protoc-generated holders do; layout_index resolves because SubLayoutIndex is defined
            // in this same file and package, so no dependency is passed.
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        videoSourceSubLayoutDescriptor = descriptor.getMessageTypes().get(0);
        videoSourceSubLayoutFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(videoSourceSubLayoutDescriptor,
                new String[]{"LayoutIndex", "ViewportX", "ViewportY", "ViewportWidth", "ViewportHeight", "Rotation"});
    }

    private SourceLayoutProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder()
                .setName(name)
                .setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL)
                .setType(type);
    }
}
