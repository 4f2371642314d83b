package com.kuaishou.client.log.packages;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import app.log.client.ApplicationPackageParser;
import app.log.client.BasePackageHolder;
import app.log.client.ThirdPartyPlatformMap;

import java.io.IOException;

public final class ClientBase {
    public static Descriptors.FileDescriptor descriptor;

    // The file descriptor has to exist before the message descriptors below are looked up.
    static {
        String[] descriptorData = {"\n)kuaishou/log/client_log/client_base.proto\u0012\u0013kuaishou.client.log\"}\n\u000fIdentityPackage\u0012\u0011\n\tdevice_id\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007user_id\u0018\u0002 \u0001(\u0004\u0012\r\n\u0005iu_id\u0018\u0003 \u0001(\t\u0012\u0011\n\ts_user_id\u0018\u0004 \u0001(\t\u0012\u0011\n\tuser_flag\u0018\u0005 \u0001(\t\u0012\u0011\n\tglobal_id\u0018\u0006 \u0001(\t\">\n\rDevicePackage\u0012\u0012\n\nos_version\u0018\u0001 \u0001(\t\u0012\r\n\u0005model\u0018\u0002 \u0001(\t\u0012\n\n\u0002ua\u0018\u0003 \u0001(\t\"©\u0001\n\u0011LteMobileCellInfo\u0012\u000b\n\u0003cid\u0018\u0001 \u0001(", "\u0005\u0012\f\n\u0004rssi\u0018\u0002 \u0001(\u0005\u0012\u000b\n\u0003mcc\u0018\u0003 \u0001(\u0005\u0012\u000b\n\u0003mnc\u0018\u0004 \u0001(\u0005\u0012\u000b\n\u0003lac\u0018\u0005 \u0001(\u0005\u0012\f\n\u0004imei\u0018\u0006 \u0001(\t\u0012\f\n\u0004imsi\u0018\u0007 \u0001(\t\u0012\f\n\u0004rsrq\u0018\b \u0001(\u0005\u0012\f\n\u0004rsrp\u0018\t \u0001(\u0005\u0012\u000b\n\u0003cqi\u0018\n \u0001(\u0005\u0012\r\n\u0005rssnr\u0018\u000b \u0001(\u0005\"Ç\u0002\n\u000eNetworkPackage\u00126\n\u0004type\u0018\u0001 \u0001(\u000e2(.kuaishou.client.log.NetworkPackage.Type\u0012\u000b\n\u0003isp\u0018\u0002 \u0001(\t\u0012\n\n\u0002ip\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bdns_servers\u0018\u0004 \u0001(\t\u0012=\n\rlte_cell_info\u0018\u0005 \u0001(\u000b2&.kuaishou.client.log.LteMobileCellInfo\u0012\f\n\u0004ipv6\u0018\u0006 \u0001(\f\"\u0081\u0001\n\u0004Type\u0012\f\n\bUNKNOWN1\u0010\u0000\u0012\u0011\n\rNOT_CONNECTED\u0010\u0001\u0012", "\b\n\u0004WIFI\u0010\u0002\u0012\r\n\tMOBILE_4G\u0010\u0003\u0012\r\n\tMOBILE_3G\u0010\u0004\u0012\r\n\tMOBILE_2G\u0010\u0005\u0012\u0012\n\u000eMOBILE_UNKNOWN\u0010\u0006\u0012\r\n\tMOBILE_5G\u0010\u0007\"\u009d\u0001\n\u000fLocationPackage\u0012\u0014\n\funnormalized\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007country\u0018\u0002 \u0001(\t\u0012\u0010\n\bprovince\u0018\u0003 \u0001(\t\u0012\f\n\u0004city\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006county\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006street\u0018\u0006 \u0001(\t\u0012\u0010\n\blatitude\u0018\u0007 \u0001(\u0001\u0012\u0011\n\tlongitude\u0018\b \u0001(\u0001\"«\u0001\n\u0012ApplicationPackage\u0012\u0014\n\fpackage_name\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0014\n\fversion_nam", "e\u0018\u0003 \u0001(\t\u0012\u0014\n\fversion_code\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006system\u0018\u0005 \u0001(\b\u0012\u000f\n\u0007running\u0018\u0006 \u0001(\b\u0012$\n\u001cfirst_installation_timestamp\u0018\u0007 \u0001(\u0004\"Î\u0001\n\u000bTimePackage\u0012@\n\u000bsync_status\u0018\u0001 \u0001(\u000e2+.kuaishou.client.log.TimePackage.SyncStatus\u0012\u0018\n\u0010client_time_diff\u0018\u0002 \u0001(\u0004\u0012\u0011\n\ttime_zone\u0018\u0003 \u0001(\t\u0012\u001e\n\u0016client_time_difference\u0018\u0004 \u0001(\u0003\"0\n\nSyncStatus\u0012\u0011\n\rUNSYNCHROIZED\u0010\u0000\u0012\u000f\n\u000bSYNCHROIZED\u0010\u0001\")\n\nExperiment\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t\"\u00b5\u0003\n\u001bPerformanceMonitoringStatus\u0012*\n\"activity_launch_monitoring", "_enabled\u0018\u0001 \u0001(\b\u0012 \n\u0018block_monitoring_enabled\u0018\u0002 \u0001(\b\u0012'\n\u001fthread_count_monitoring_enabled\u0018\u0003 \u0001(\b\u0012#\n\u001bfd_count_monitoring_enabled\u0018\u0004 \u0001(\b\u0012#\n\u001bjvm_heap_monitoring_enabled\u0018\u0005 \u0001(\b\u0012&\n\u001enative_heap_monitoring_enabled\u0018\u0006 \u0001(\b\u0012\"\n\u001abattery_monitoring_enabled\u0018\u0007 \u0001(\b\u0012\"\n\u001anetwork_monitoring_enabled\u0018\b \u0001(\b\u0012-\n%shared_preferences_monitoring_enabled\u0018\t \u0001(\b\u0012%\n\u001dframe_rate_monitoring_enabled\u0018\n \u0001(\b\u0012\u000f\n\u0007process\u0018\u000b \u0001(\t*", "\u008c\u0005\n\u0012ThirdPartyPlatform\u0012\f\n\bUNKNOWN1\u0010\u0000\u0012\t\n\u0005EMAIL\u0010\u0001\u0012\t\n\u0005PHONE\u0010\u0002\u0012\u0013\n\u000fWECHAT_TIMELINE\u0010\u0003\u0012\u000b\n\u0007QQ_ZONE\u0010\u0004\u0012\n\n\u0006WECHAT\u0010\u0005\u0012\u0006\n\u0002QQ\u0010\u0006\u0012\u000e\n\nSINA_WEIBO\u0010\u0007\u0012\f\n\bFACEBOOK\u0010\b\u0012\u000b\n\u0007TWITTER\u0010\t\u0012\r\n\tWHATS_APP\u0010\n\u0012\r\n\tMESSENGER\u0010\u000b\u0012\u000b\n\u0007YOUTUBE\u0010\f\u0012\r\n\tPINTEREST\u0010\r\u0012\r\n\tKAKAOTALK\u0010\u000e\u0012\u0007\n\u0003KIK\u0010\u000f\u0012\r\n\tINSTAGRAM\u0010\u0010\u0012\u0006\n\u0002VK\u0010\u0011\u0012\t\n\u0005VIBER\u0010\u0012\u0012\b\n\u0004LINE\u0010\u0013\u0012\u0007\n\u0003BBM\u0010\u0014\u0012\n\n\u0006GOOGLE\u0010\u0015\u0012\t\n\u0005NAVER\u0010\u0016\u0012\r\n\tC", "OPY_LINK\u0010\u0017\u0012\r\n\tIM_FRIEND\u0010\u0018\u0012\b\n\u0004ZALO\u0010\u0019\u0012\f\n\bTELEGRAM\u0010\u001a\u0012\u000e\n\nGOOGLEPLUS\u0010\u001b\u0012\b\n\u0004MORE\u0010\u001c\u0012\u0013\n\u000fKAKAOTALK_STORY\u0010\u001d\u0012\u0011\n\rFACEBOOK_LITE\u0010\u001e\u0012\u0013\n\u000fINSTAGRAM_STORY\u0010\u001f\u0012\u0012\n\u000eMESSENGER_LITE\u0010 \u0012\u0010\n\fTWITTER_LITE\u0010!\u0012\u0007\n\u0003SMS\u0010\"\u0012\u000b\n\u0007SHAREIT\u0010#\u0012\u0015\n\u0011PHONE_QUICK_LOGIN\u0010$\u0012\b\n\u0004DUET\u0010%\u0012\u0012\n\u000eFACEBOOK_STORY\u0010&\u0012\b\n\u0004KWAI\u0010'\u0012\u0011\n\rSAVE_TO_LOCAL\u0010(\u0012\f\n\bDOWNLOAD\u0010)\u0012\u0006\n\u0002MV\u0010*\u0012\u0014\n\u0010WHATS_APP_STATUS\u0010+\u0012\f\n\bAPPLE_ID\u0010,*®\u0001\n", "\u000bLeaveAction\u0012\f\n\bUNKNOWN3\u0010\u0000\u0012\u0012\n\u000eSWIPE_TO_RIGHT\u0010\u0001\u0012\u0011\n\rSWIPE_TO_LEFT\u0010\u0002\u0012\r\n\tDROP_DOWN\u0010\u0003\u0012\b\n\u0004BACK\u0010\u0004\u0012\u0018\n\u0014SWIPE_FROM_LEFT_EDGE\u0010\u0005\u0012\b\n\u0004HOME\u0010\u0006\u0012\u000e\n\nSLIDE_DOWN\u0010\u0007\u0012\f\n\bSLIDE_UP\u0010\b\u0012\u000f\n\u000bSYSTEM_BACK\u0010\tB(\n com.kuaishou.client.log.packages\u00a2\u0002\u0003KSUb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
    }

    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_ApplicationPackage_descriptor = getDescriptor().getMessageTypes().get(5);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_ApplicationPackage_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_DevicePackage_descriptor = getDescriptor().getMessageTypes().get(1);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_DevicePackage_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_Experiment_descriptor = getDescriptor().getMessageTypes().get(7);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_Experiment_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_IdentityPackage_descriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_IdentityPackage_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_LocationPackage_descriptor = getDescriptor().getMessageTypes().get(4);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_LocationPackage_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_LteMobileCellInfo_descriptor = getDescriptor().getMessageTypes().get(2);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_LteMobileCellInfo_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_NetworkPackage_descriptor = getDescriptor().getMessageTypes().get(3);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_NetworkPackage_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_PerformanceMonitoringStatus_descriptor = getDescriptor().getMessageTypes().get(8);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_PerformanceMonitoringStatus_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_kuaishou_client_log_TimePackage_descriptor = getDescriptor().getMessageTypes().get(6);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_client_log_TimePackage_fieldAccessorTable;

    static {
        GeneratedMessageV3.FieldAccessorTable identityTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_IdentityPackage_descriptor, new String[]{"DeviceId", "UserId", "IuId", "SUserId", "UserFlag", "GlobalId"});
        internal_static_kuaishou_client_log_IdentityPackage_fieldAccessorTable = identityTable;
        GeneratedMessageV3.FieldAccessorTable deviceTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_DevicePackage_descriptor, new String[]{"OsVersion", "Model", "Ua"});
        internal_static_kuaishou_client_log_DevicePackage_fieldAccessorTable = deviceTable;
        GeneratedMessageV3.FieldAccessorTable cellInfoTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_LteMobileCellInfo_descriptor, new String[]{"Cid", "Rssi", "Mcc", "Mnc", "Lac", "Imei", "Imsi", "Rsrq", "Rsrp", "Cqi", "Rssnr"});
        internal_static_kuaishou_client_log_LteMobileCellInfo_fieldAccessorTable = cellInfoTable;
        GeneratedMessageV3.FieldAccessorTable networkTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_NetworkPackage_descriptor, new String[]{"Type", "Isp", "Ip", "DnsServers", "LteCellInfo", "Ipv6"});
        internal_static_kuaishou_client_log_NetworkPackage_fieldAccessorTable = networkTable;
        GeneratedMessageV3.FieldAccessorTable locationTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_LocationPackage_descriptor, new String[]{"Unnormalized", "Country", "Province", "City", "County", "Street", "Latitude", "Longitude"});
        internal_static_kuaishou_client_log_LocationPackage_fieldAccessorTable = locationTable;
        GeneratedMessageV3.FieldAccessorTable applicationTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_ApplicationPackage_descriptor, new String[]{"PackageName", "Name", "VersionName", "VersionCode", "System", "Running", "FirstInstallationTimestamp"});
        internal_static_kuaishou_client_log_ApplicationPackage_fieldAccessorTable = applicationTable;
        GeneratedMessageV3.FieldAccessorTable timeTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_TimePackage_descriptor, new String[]{"SyncStatus", "ClientTimeDiff", "TimeZone", "ClientTimeDifference"});
        internal_static_kuaishou_client_log_TimePackage_fieldAccessorTable = timeTable;
        GeneratedMessageV3.FieldAccessorTable experimentTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_Experiment_descriptor, new String[]{"Name", "Value"});
        internal_static_kuaishou_client_log_Experiment_fieldAccessorTable = experimentTable;
        GeneratedMessageV3.FieldAccessorTable performanceTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_client_log_PerformanceMonitoringStatus_descriptor, new String[]{"ActivityLaunchMonitoringEnabled", "BlockMonitoringEnabled", "ThreadCountMonitoringEnabled", "FdCountMonitoringEnabled", "JvmHeapMonitoringEnabled", "NativeHeapMonitoringEnabled", "BatteryMonitoringEnabled", "NetworkMonitoringEnabled", "SharedPreferencesMonitoringEnabled", "FrameRateMonitoringEnabled", "Process"});
        internal_static_kuaishou_client_log_PerformanceMonitoringStatus_fieldAccessorTable = performanceTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class ApplicationPackage extends GeneratedMessageV3 implements ApplicationPackageOrBuilder {
        public static final ApplicationPackage defaultInstance = new ApplicationPackage();
        public static final Parser<ApplicationPackage> PARSER = new ApplicationPackageParser();
        public static final long serialVersionUID = 0;
        public long firstInstallationTimestamp_;
        public volatile Object name_;
        public volatile Object packageName_;
        public volatile Object versionName_;
        public int versionCode_;
        public byte memoizedIsInitialized;
        public boolean system_;
        public boolean running_;

        public ApplicationPackage() {
            packageName_ = "";
            name_ = "";
            versionName_ = "";
            memoizedIsInitialized = -1;
        }

        public ApplicationPackage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
            this();
            try {
                if (extensionRegistryLite != null) {
                    UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    while (true) {
                        if (done) {
                            break;
                        }
                        try {
                            try {
                                int readTag = codedInputStream.readTag();
                                if (readTag == 0) {
                                    done = true;
                                } else if (readTag == 10) {
                                    packageName_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 18) {
                                    name_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 26) {
                                    versionName_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 32) {
                                    versionCode_ = codedInputStream.readInt32();
                                } else if (readTag == 40) {
                                    system_ = codedInputStream.readBool();
                                } else if (readTag == 48) {
                                    running_ = codedInputStream.readBool();
                                } else if (readTag == 56) {
                                    firstInstallationTimestamp_ = codedInputStream.readUInt64();
                                } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                            }
                        } catch (Throwable t) {
                            unknownFields = newBuilder.build();
                            makeExtensionsImmutable();
                            throw t;
                        }
                    }
                    unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    return;
                }
                throw null;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static boolean alwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static ApplicationPackage getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ClientBase.internal_static_kuaishou_client_log_ApplicationPackage_descriptor;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Parser<ApplicationPackage> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ApplicationPackage)) {
                return super.equals(obj);
            }
            ApplicationPackage applicationPackage = (ApplicationPackage) obj;
            if (!getPackageName().equals(applicationPackage.getPackageName()) || !getName().equals(applicationPackage.getName()) || !getVersionName().equals(applicationPackage.getVersionName()) || getVersionCode() != applicationPackage.getVersionCode() || getSystem() != applicationPackage.getSystem() || getRunning() != applicationPackage.getRunning() || getFirstInstallationTimestamp() != applicationPackage.getFirstInstallationTimestamp() || !this.unknownFields.equals(applicationPackage.unknownFields)) {
                return false;
            }
            return true;
        }

        public ApplicationPackage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public long getFirstInstallationTimestamp() {
            return this.firstInstallationTimestamp_;
        }

        public String getName() {
            Object obj = this.name_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.name_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.name_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getPackageName() {
            Object obj = this.packageName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.packageName_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getPackageNameBytes() {
            Object obj = this.packageName_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.packageName_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Parser<ApplicationPackage> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int computeStringSize = getPackageNameBytes().isEmpty() ? 0 : 0 + GeneratedMessageV3.computeStringSize(1, this.packageName_);
            if (!getNameBytes().isEmpty()) {
                computeStringSize += GeneratedMessageV3.computeStringSize(2, this.name_);
            }
            if (!getVersionNameBytes().isEmpty()) {
                computeStringSize += GeneratedMessageV3.computeStringSize(3, this.versionName_);
            }
            int versionCode = this.versionCode_;
            if (versionCode != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(4, versionCode);
            }
            boolean system = this.system_;
            if (system) {
                computeStringSize += CodedOutputStream.computeBoolSize(5, system);
            }
            boolean running = this.running_;
            if (running) {
                computeStringSize += CodedOutputStream.computeBoolSize(6, running);
            }
            long firstInstallationTimestamp = this.firstInstallationTimestamp_;
            if (firstInstallationTimestamp != 0) {
                computeStringSize += CodedOutputStream.computeUInt64Size(7, firstInstallationTimestamp);
            }
            int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean getRunning() {
            return this.running_;
        }

        public boolean getSystem() {
            return this.system_;
        }

        public int getVersionCode() {
            return this.versionCode_;
        }

        public String getVersionName() {
            Object obj = this.versionName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.versionName_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getVersionNameBytes() {
            Object obj = this.versionName_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.versionName_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hashCode = ((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getPackageName().hashCode()) * 37) + 2) * 53) + getName().hashCode()) * 37) + 3) * 53) + getVersionName().hashCode()) * 37) + 4) * 53) + getVersionCode()) * 37) + 5) * 53) + Internal.hashBoolean(getSystem())) * 37) + 6) * 53) + Internal.hashBoolean(getRunning())) * 37) + 7) * 53) + Internal.hashLong(getFirstInstallationTimestamp())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ClientBase.internal_static_kuaishou_client_log_ApplicationPackage_fieldAccessorTable.ensureFieldAccessorsInitialized(ApplicationPackage.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new ApplicationPackage();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, (BasePackageHolder) null);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder((BasePackageHolder) null) : new Builder((BasePackageHolder) null).mergeFromApplicationPackage(this);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getPackageNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.packageName_);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.name_);
            }
            if (!getVersionNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.versionName_);
            }
            int versionCode = this.versionCode_;
            if (versionCode != 0) {
                codedOutputStream.writeInt32(4, versionCode);
            }
            boolean system = this.system_;
            if (system) {
                codedOutputStream.writeBool(5, system);
            }
            boolean running = this.running_;
            if (running) {
                codedOutputStream.writeBool(6, running);
            }
            long firstInstallationTimestamp = this.firstInstallationTimestamp_;
            if (firstInstallationTimestamp != 0) {
                codedOutputStream.writeUInt64(7, firstInstallationTimestamp);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ApplicationPackageOrBuilder {
            public long firstInstallationTimestamp_;
            public Object name_ = "";
            public Object packageName_ = "";
            public Object versionName_ = "";
            public int versionCode_;
            public boolean system_;
            public boolean running_;

            public Builder(GeneratedMessageV3.BuilderParent builderParent, BasePackageHolder basePackageHolder) {
                this(builderParent);
            }

            public Builder(BasePackageHolder basePackageHolder) {
                this();
            }

            public final void maybeForceBuilderInitialization() {
                ApplicationPackage.alwaysUseFieldBuilders();
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public ApplicationPackage build() {
                ApplicationPackage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public ApplicationPackage buildPartial() {
                ApplicationPackage applicationPackage = new ApplicationPackage(this, (BasePackageHolder) null);
                applicationPackage.packageName_ = this.packageName_;
                applicationPackage.name_ = this.name_;
                applicationPackage.versionName_ = this.versionName_;
                applicationPackage.versionCode_ = this.versionCode_;
                applicationPackage.system_ = this.system_;
                applicationPackage.running_ = this.running_;
                applicationPackage.firstInstallationTimestamp_ = this.firstInstallationTimestamp_;
                onBuilt();
                return applicationPackage;
            }

            public Builder clear() {
                super.clear();
                this.packageName_ = "";
                this.name_ = "";
                this.versionName_ = "";
                this.versionCode_ = 0;
                this.system_ = false;
                this.running_ = false;
                this.firstInstallationTimestamp_ = 0;
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clone() {
                return super.clone();
            }

            public ApplicationPackage getDefaultInstanceForType() {
                return ApplicationPackage.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ClientBase.internal_static_kuaishou_client_log_ApplicationPackage_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ClientBase.internal_static_kuaishou_client_log_ApplicationPackage_fieldAccessorTable.ensureFieldAccessorsInitialized(ApplicationPackage.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                return mergeFromStream(codedInputStream, extensionRegistryLite);
            }

            public Builder mergeFrom(Message message) {
                return mergeFromMessage(message);
            }

            public Builder mergeFromApplicationPackage(ApplicationPackage applicationPackage) {
                if (applicationPackage == ApplicationPackage.getDefaultInstance()) {
                    return this;
                }
                if (!applicationPackage.getPackageName().isEmpty()) {
                    this.packageName_ = applicationPackage.packageName_;
                    onChanged();
                }
                if (!applicationPackage.getName().isEmpty()) {
                    this.name_ = applicationPackage.name_;
                    onChanged();
                }
                if (!applicationPackage.getVersionName().isEmpty()) {
                    this.versionName_ = applicationPackage.versionName_;
                    onChanged();
                }
                if (applicationPackage.getVersionCode() != 0) {
                    setVersionCode(applicationPackage.getVersionCode());
                }
                if (applicationPackage.getSystem()) {
                    setSystem(applicationPackage.getSystem());
                }
                if (applicationPackage.getRunning()) {
                    setRunning(applicationPackage.getRunning());
                }
                if (applicationPackage.getFirstInstallationTimestamp() != 0) {
                    setFirstInstallationTimestamp(applicationPackage.getFirstInstallationTimestamp());
                }
                mergeUnknownFields(applicationPackage.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFromMessage(Message message) {
                if (message instanceof ApplicationPackage) {
                    return mergeFromApplicationPackage((ApplicationPackage) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder resetFields() {
                super.clear();
                this.packageName_ = "";
                this.name_ = "";
                this.versionName_ = "";
                this.versionCode_ = 0;
                this.system_ = false;
                this.running_ = false;
                this.firstInstallationTimestamp_ = 0;
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setFirstInstallationTimestamp(long firstInstallationTimestamp) {
                this.firstInstallationTimestamp_ = firstInstallationTimestamp;
                onChanged();
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return super.setRepeatedField(fieldDescriptor, index, obj);
            }

            public Builder setRunning(boolean running) {
                this.running_ = running;
                onChanged();
                return this;
            }

            public Builder setSystem(boolean system) {
                this.system_ = system;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public Builder setVersionCode(int versionCode) {
                this.versionCode_ = versionCode;
                onChanged();
                return this;
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.packageName_ = "";
                this.name_ = "";
                this.versionName_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                try {
                    ApplicationPackage unfinished = null;
                    ApplicationPackage parsed;
                    try {
                        try {
                            parsed = ApplicationPackage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (ApplicationPackage) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable t) {
                        if (unfinished != null) {
                            mergeFromApplicationPackage(unfinished);
                        }
                        throw t;
                    }
                    if (parsed != null) {
                        mergeFromApplicationPackage(parsed);
                    }
                    return this;
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            public Builder() {
                this.packageName_ = "";
                this.name_ = "";
                this.versionName_ = "";
                maybeForceBuilderInitialization();
            }
        }

        public ApplicationPackage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BasePackageHolder basePackageHolder) {
            this(codedInputStream, extensionRegistryLite);
        }

        public ApplicationPackage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public ApplicationPackage(GeneratedMessageV3.Builder builder, BasePackageHolder basePackageHolder) {
            this(builder);
        }
    }

    public interface ApplicationPackageOrBuilder extends MessageOrBuilder {
    }

    public enum ThirdPartyPlatform implements ProtocolMessageEnum {
        UNKNOWN1(0),
        EMAIL(1),
        PHONE(2),
        WECHAT_TIMELINE(3),
        QQ_ZONE(4),
        WECHAT(5),
        QQ(6),
        SINA_WEIBO(7),
        FACEBOOK(8),
        TWITTER(9),
        WHATS_APP(10),
        MESSENGER(11),
        YOUTUBE(12),
        PINTEREST(13),
        KAKAOTALK(14),
        KIK(15),
        INSTAGRAM(16),
        VK(17),
        VIBER(18),
        LINE(19),
        BBM(20),
        GOOGLE(21),
        NAVER(22),
        COPY_LINK(23),
        IM_FRIEND(24),
        ZALO(25),
        TELEGRAM(26),
        GOOGLEPLUS(27),
        MORE(28),
        KAKAOTALK_STORY(29),
        FACEBOOK_LITE(30),
        INSTAGRAM_STORY(31),
        MESSENGER_LITE(32),
        TWITTER_LITE(33),
        SMS(34),
        SHAREIT(35),
        PHONE_QUICK_LOGIN(36),
        DUET(37),
        FACEBOOK_STORY(38),
        KWAI(39),
        SAVE_TO_LOCAL(40),
        DOWNLOAD(41),
        MV(42),
        WHATS_APP_STATUS(43),
        APPLE_ID(44),
        UNRECOGNIZED(-1);
        
        public static final int APPLE_ID_VALUE = 44;
        public static final int BBM_VALUE = 20;
        public static final ThirdPartyPlatform[] VALUES;
        public static final int COPY_LINK_VALUE = 23;
        public static final int DOWNLOAD_VALUE = 41;
        public static final int DUET_VALUE = 37;
        public static final int EMAIL_VALUE = 1;
        public static final int FACEBOOK_LITE_VALUE = 30;
        public static final int FACEBOOK_STORY_VALUE = 38;
        public static final int FACEBOOK_VALUE = 8;
        public static final int GOOGLEPLUS_VALUE = 27;
        public static final int GOOGLE_VALUE = 21;
        public static final int IM_FRIEND_VALUE = 24;
        public static final int INSTAGRAM_STORY_VALUE = 31;
        public static final int INSTAGRAM_VALUE = 16;
        public static final int KAKAOTALK_STORY_VALUE = 29;
        public static final int KAKAOTALK_VALUE = 14;
        public static final int KIK_VALUE = 15;
        public static final int KWAI_VALUE = 39;
        public static final int LINE_VALUE = 19;
        public static final int MESSENGER_LITE_VALUE = 32;
        public static final int MESSENGER_VALUE = 11;
        public static final int MORE_VALUE = 28;
        public static final int MV_VALUE = 42;
        public static final int NAVER_VALUE = 22;
        public static final int PHONE_QUICK_LOGIN_VALUE = 36;
        public static final int PHONE_VALUE = 2;
        public static final int PINTEREST_VALUE = 13;
        public static final int QQ_VALUE = 6;
        public static final int QQ_ZONE_VALUE = 4;
        public static final int SAVE_TO_LOCAL_VALUE = 40;
        public static final int SHAREIT_VALUE = 35;
        public static final int SINA_WEIBO_VALUE = 7;
        public static final int SMS_VALUE = 34;
        public static final int TELEGRAM_VALUE = 26;
        public static final int TWITTER_LITE_VALUE = 33;
        public static final int TWITTER_VALUE = 9;
        public static final int UNKNOWN1_VALUE = 0;
        public static final int VIBER_VALUE = 18;
        public static final int VK_VALUE = 17;
        public static final int WECHAT_TIMELINE_VALUE = 3;
        public static final int WECHAT_VALUE = 5;
        public static final int WHATS_APP_STATUS_VALUE = 43;
        public static final int WHATS_APP_VALUE = 10;
        public static final int YOUTUBE_VALUE = 12;
        public static final int ZALO_VALUE = 25;
        public static final Internal.EnumLiteMap<ThirdPartyPlatform> internalValueMap;
        public final int value;

        static {
            internalValueMap = new ThirdPartyPlatformMap();
            VALUES = values();
        }

        private ThirdPartyPlatform(int value) {
            this.value = value;
        }

        public static ThirdPartyPlatform forNumber(int number) {
            switch (number) {
                case 0:
                    return UNKNOWN1;
                case 1:
                    return EMAIL;
                case 2:
                    return PHONE;
                case 3:
                    return WECHAT_TIMELINE;
                case 4:
                    return QQ_ZONE;
                case 5:
                    return WECHAT;
                case 6:
                    return QQ;
                case 7:
                    return SINA_WEIBO;
                case 8:
                    return FACEBOOK;
                case 9:
                    return TWITTER;
                case 10:
                    return WHATS_APP;
                case 11:
                    return MESSENGER;
                case 12:
                    return YOUTUBE;
                case 13:
                    return PINTEREST;
                case 14:
                    return KAKAOTALK;
                case 15:
                    return KIK;
                case 16:
                    return INSTAGRAM;
                case 17:
                    return VK;
                case 18:
                    return VIBER;
                case 19:
                    return LINE;
                case 20:
                    return BBM;
                case 21:
                    return GOOGLE;
                case 22:
                    return NAVER;
                case 23:
                    return COPY_LINK;
                case 24:
                    return IM_FRIEND;
                case 25:
                    return ZALO;
                case 26:
                    return TELEGRAM;
                case 27:
                    return GOOGLEPLUS;
                case 28:
                    return MORE;
                case 29:
                    return KAKAOTALK_STORY;
                case 30:
                    return FACEBOOK_LITE;
                case 31:
                    return INSTAGRAM_STORY;
                case 32:
                    return MESSENGER_LITE;
                case 33:
                    return TWITTER_LITE;
                case 34:
                    return SMS;
                case 35:
                    return SHAREIT;
                case 36:
                    return PHONE_QUICK_LOGIN;
                case 37:
                    return DUET;
                case 38:
                    return FACEBOOK_STORY;
                case 39:
                    return KWAI;
                case 40:
                    return SAVE_TO_LOCAL;
                case 41:
                    return DOWNLOAD;
                case 42:
                    return MV;
                case 43:
                    return WHATS_APP_STATUS;
                case 44:
                    return APPLE_ID;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ClientBase.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<ThirdPartyPlatform> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static ThirdPartyPlatform valueOf(int number) {
            return forNumber(number);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public static ThirdPartyPlatform valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }
}
