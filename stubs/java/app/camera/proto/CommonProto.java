// Stand-in for the camera SDK's generated descriptor holder of its common proto (common.proto, package kuaishou.model): only the CameraApiVersion enum, the one type daenerys.proto takes from it.
package app.camera.proto;

import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileOptions;
import com.google.protobuf.Descriptors;

public final class CommonProto {
    public static final Descriptors.FileDescriptor descriptor;

    static {
        EnumDescriptorProto.Builder cameraApiVersion = EnumDescriptorProto.newBuilder().setName("CameraApiVersion");
        String[] names = {"kAndroidCameraAuto", "kAndroidCamera1", "kAndroidCamera2", "kAndroidCameraKit",
                "kAndroidCameraUnit", "kAndroidCameraVivo"};
        for (int i = 0; i < names.length; i++) {
            cameraApiVersion.addValue(EnumValueDescriptorProto.newBuilder().setName(names[i]).setNumber(i));
        }
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("common.proto")
                .setPackage("kuaishou.model")
                .setSyntax("proto3")
                .setOptions(FileOptions.newBuilder()
                        .setJavaPackage("com.kwai.melrivan.models")
                        .setJavaMultipleFiles(true))
                .addEnumType(cameraApiVersion)
                .build();
        try {
            // Built with no dependencies from a hand-assembled descriptor holding only
            // CameraApiVersion, unlike protoc output, which parses the file's serialized
            // descriptor.
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private CommonProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
