/*
 * Carries four keyed collections (rotation, rotation-rate, acceleration and attitude records),
 * each a map from an unsigned 64-bit key to a nested message, and converts them to and from the
 * protobuf binary format. Reading goes through PARSER into a private constructor that walks the
 * tagged stream and fills the maps. Writing goes through writeTo and getSerializedSize, which emit
 * fields 1 to 4 in order followed by any unknown fields. Edits are made through the nested
 * Builder, whose buildPartial hands its map objects to the new message and freezes them, so later
 * builder edits first copy them. A map left null reads everywhere as an empty map.
 */
package com.kwai.video.westeros.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.util.Map;

/**
 * Implements CacheSensorDataOrBuilder, the read interface it shares with Builder, so code that
 * only reads the maps can accept either a built message or a builder.
 */
public final class CacheSensorData extends
	GeneratedMessageV3 implements
	// @@protoc_insertion_point(message_implements:com.kwai.video.westeros.models.CacheSensorData)
	CacheSensorDataOrBuilder {
public static final long serialVersionUID = 0L;
  // Use CacheSensorData.newBuilder() to construct.
  private CacheSensorData(GeneratedMessageV3.Builder<?> builder) {
    // Only buildPartial calls this; the maps are assigned by the builder right after, so they are
    // still null when this returns.
    super(builder);
  }
  /**
   * Leaves all four maps null, which every reader treats as empty; DEFAULT_INSTANCE, newInstance
   * and the parsing constructor all start from here.
   */
  public CacheSensorData() {
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // The runtime calls this to get a fresh empty instance; the parameter only selects this
    // overload.
    return new CacheSensorData();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds the fields that were on the wire but are not among tags 10, 18, 26 and 34, as
    // collected during parsing.
    return this.unknownFields;
  }
  private CacheSensorData(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the no-arg constructor, so all maps are null until their first entry is read.
    this();
    // A null registry is rejected up front, before any byte of input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Local bit set with one bit per map (0x1 field 1, 0x2 field 2, 0x4 field 3, 0x8 field 4),
    // recording which maps this parse has already created.
    int mutable_bitField0_ = 0;
    // Collected into a builder during the loop and frozen once in the finally block.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or its current limit, which ends the loop
          // normally; input with no tags at all yields a message with four empty maps.
          case 0:
            done = true;
            break;
          // Any tag other than the four map tags is kept in unknownFields so it is written back
          // later; parseUnknownField returns false on an end-group tag, which also stops the loop.
          // Placing default ahead of the other cases changes nothing, since a switch matches by
          // value.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Each such
          // tag carries one map entry, a small message holding key and value, so a map with three
          // keys arrives as three separate tag-10 records.
          case 10: {
            // The bit for field 1 is clear only on the first entry of this parse, so the MapField
            // is created once and later entries are added to it; without the bit each entry would
            // replace the map and keep only the last one.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              rotationMap_ = MapField.newMapField(
                  RotationMapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000001;
            }
            // The entry is decoded with the default entry's parser, which knows the uint64 key and
            // message value layout.
            com.google.protobuf.MapEntry<Long, CacheSensorRotationData>
            rotationMap__ = input.readMessage(
                RotationMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // When a key repeats, put keeps the later value: keys 7, 9, 7 leave two entries, with
            // the second value read for 7.
            rotationMap_.getMutableMap().put(
                rotationMap__.getKey(), rotationMap__.getValue());
            break;
          }
          // Tag 18 is (2 << 3) | 2, field 2, the rotation-rate map, handled like tag 10 but with
          // bit 0x2.
          case 18: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              rotationRateMap_ = MapField.newMapField(
                  RotationRateMapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000002;
            }
            com.google.protobuf.MapEntry<Long, CacheSensorRotationRateData>
            rotationRateMap__ = input.readMessage(
                RotationRateMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            rotationRateMap_.getMutableMap().put(
                rotationRateMap__.getKey(), rotationRateMap__.getValue());
            break;
          }
          // Tag 26 is (3 << 3) | 2, field 3, with bit 0x4.
          case 26: {
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              accelerationMap_ = MapField.newMapField(
                  AccelerationMapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000004;
            }
            com.google.protobuf.MapEntry<Long, CacheSensorAccelerationData>
            accelerationMap__ = input.readMessage(
                AccelerationMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            accelerationMap_.getMutableMap().put(
                accelerationMap__.getKey(), accelerationMap__.getValue());
            break;
          }
          // Tag 34 is (4 << 3) | 2, field 4, with bit 0x8.
          case 34: {
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              attitudeMap_ = MapField.newMapField(
                  AttitudeMapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000008;
            }
            com.google.protobuf.MapEntry<Long, CacheSensorAttitudeData>
            attitudeMap__ = input.readMessage(
                AttitudeMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            attitudeMap_.getMutableMap().put(
                attitudeMap__.getKey(), attitudeMap__.getValue());
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // A decoding error is rethrown with this partly filled message attached, so a caller such as
      // Builder.mergeFrom can still use the entries read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped into the protobuf exception type the constructor declares,
      // again carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even a partial message keeps the unknown fields seen
      // so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Descriptor kept by Cache; reflection uses it, and hashCode mixes its hash into every message's
   * hash.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Cache.internal_static_kuaishou_westeros_model_CacheSensorData_descriptor;
  }

  /**
   * Reflection hook mapping a field number to its MapField: 1 rotationMap, 2 rotationRateMap, 3
   * accelerationMap, 4 attitudeMap. Any other number, such as 0 or 5, throws a RuntimeException.
   */
  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 1:
        return internalGetRotationMap();
      case 2:
        return internalGetRotationRateMap();
      case 3:
        return internalGetAccelerationMap();
      case 4:
        return internalGetAttitudeMap();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the shared accessor table to this class and Builder on
    // first use, so reflective field access works; later calls get the already bound table.
    return Cache.internal_static_kuaishou_westeros_model_CacheSensorData_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CacheSensorData.class, Builder.class);
  }

  /**
   * Field number of rotationMap; it matches tag 10 in parsing, the number passed in writeTo and
   * getSerializedSize, and case 1 of internalGetMapField.
   */
  public static final int ROTATION_MAP_FIELD_NUMBER = 1;
  /**
   * Holding the default entry in a nested class delays building it until a map of this field is
   * first used. The entry fixes the layout: key as uint64 defaulting to 0, value as a message
   * defaulting to CacheSensorRotationData's default instance. A uint64 key above Long.MAX_VALUE
   * shows up in Java as a negative long.
   */
  private static final class RotationMapDefaultEntryHolder {
    public static final MapEntry<
        Long, CacheSensorRotationData> defaultEntry =
            MapEntry
            .<Long, CacheSensorRotationData>newDefaultInstance(
                Cache.internal_static_kuaishou_westeros_model_CacheSensorData_RotationMapEntry_descriptor,
                WireFormat.FieldType.UINT64,
                0L,
                WireFormat.FieldType.MESSAGE,
                CacheSensorRotationData.getDefaultInstance());
  }
  /**
   * Null until parsing or buildPartial assigns it; readers go through internalGetRotationMap, so
   * callers never see null.
   */
  public MapField<
      Long, CacheSensorRotationData> rotationMap_;
  private MapField<Long, CacheSensorRotationData>
  internalGetRotationMap() {
    // A null field yields a new empty MapField that is not stored back, so counts, lookups,
    // writing and hashing all treat an absent map as empty.
    if (rotationMap_ == null) {
      return MapField.emptyMapField(
          RotationMapDefaultEntryHolder.defaultEntry);
    }
    return rotationMap_;
  }

  @Override
  public int getRotationMapCount() {
    // Counts distinct keys, since the map holds at most one value per key.
    return internalGetRotationMap().getMap().size();
  }
  /**
   * <pre>
   * 由方向传感器获取的方向数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
   */

  @Override
  public boolean containsRotationMap(
      long key) {
    
    // The key is a primitive long, boxed for the lookup, so a null key cannot be asked for.
    return internalGetRotationMap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getRotationMapMap()} instead.
   */
  @Override
  @java.lang.Deprecated
  public java.util.Map<Long, CacheSensorRotationData> getRotationMap() {
    return getRotationMapMap();
  }
  /**
   * <pre>
   * 由方向传感器获取的方向数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
   */

  @Override
  public java.util.Map<Long, CacheSensorRotationData> getRotationMapMap() {
    // Same map that the count, contains and OrDefault/OrThrow lookups read.
    return internalGetRotationMap().getMap();
  }
  /**
   * <pre>
   * 由方向传感器获取的方向数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
   */

  @Override
  public CacheSensorRotationData getRotationMapOrDefault(
      long key,
      CacheSensorRotationData defaultValue) {
    
    java.util.Map<Long, CacheSensorRotationData> map =
        internalGetRotationMap().getMap();
    // Checks containsKey before get, so a stored value comes back as is and the caller's
    // defaultValue, which may itself be null, only when the key is absent.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 由方向传感器获取的方向数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
   */

  @Override
  public CacheSensorRotationData getRotationMapOrThrow(
      long key) {
    
    java.util.Map<Long, CacheSensorRotationData> map =
        internalGetRotationMap().getMap();
    // An absent key throws IllegalArgumentException with no message, unlike the OrDefault form;
    // callers expecting missing keys should check containsRotationMap first.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Field number of the rotation-rate map, seen as tag 18 while parsing and mixed into hashCode
   * when that map is non-empty.
   */
  public static final int ROTATION_RATE_MAP_FIELD_NUMBER = 2;
  /**
   * Same lazy holder as for field 1, with CacheSensorRotationRateData as the value type; parsing,
   * writing and sizing of field 2 all use this one entry.
   */
  private static final class RotationRateMapDefaultEntryHolder {
    public static final MapEntry<
        Long, CacheSensorRotationRateData> defaultEntry =
            MapEntry
            .<Long, CacheSensorRotationRateData>newDefaultInstance(
                Cache.internal_static_kuaishou_westeros_model_CacheSensorData_RotationRateMapEntry_descriptor,
                WireFormat.FieldType.UINT64,
                0L,
                WireFormat.FieldType.MESSAGE,
                CacheSensorRotationRateData.getDefaultInstance());
  }
  public MapField<
      Long, CacheSensorRotationRateData> rotationRateMap_;
  private MapField<Long, CacheSensorRotationRateData>
  internalGetRotationRateMap() {
    // Null means no entry of field 2 was parsed or built; the empty MapField returned here is not
    // kept.
    if (rotationRateMap_ == null) {
      return MapField.emptyMapField(
          RotationRateMapDefaultEntryHolder.defaultEntry);
    }
    return rotationRateMap_;
  }

  @Override
  public int getRotationRateMapCount() {
    return internalGetRotationRateMap().getMap().size();
  }
  /**
   * <pre>
   * 由陀螺仪传感器获取的角速度数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
   */

  @Override
  public boolean containsRotationRateMap(
      long key) {
    
    return internalGetRotationRateMap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getRotationRateMapMap()} instead.
   */
  @Override
  @java.lang.Deprecated
  public java.util.Map<Long, CacheSensorRotationRateData> getRotationRateMap() {
    return getRotationRateMapMap();
  }
  /**
   * <pre>
   * 由陀螺仪传感器获取的角速度数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
   */

  @Override
  public java.util.Map<Long, CacheSensorRotationRateData> getRotationRateMapMap() {
    return internalGetRotationRateMap().getMap();
  }
  /**
   * <pre>
   * 由陀螺仪传感器获取的角速度数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
   */

  @Override
  public CacheSensorRotationRateData getRotationRateMapOrDefault(
      long key,
      CacheSensorRotationRateData defaultValue) {
    
    java.util.Map<Long, CacheSensorRotationRateData> map =
        internalGetRotationRateMap().getMap();
    // As with the rotation lookup, the default is returned only when the key is absent, never in
    // place of a stored value.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 由陀螺仪传感器获取的角速度数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
   */

  @Override
  public CacheSensorRotationRateData getRotationRateMapOrThrow(
      long key) {
    
    java.util.Map<Long, CacheSensorRotationRateData> map =
        internalGetRotationRateMap().getMap();
    // A missing key throws IllegalArgumentException rather than returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Field number of the acceleration map, tag 26 on the wire.
   */
  public static final int ACCELERATION_MAP_FIELD_NUMBER = 3;
  /**
   * Default entry for field 3: uint64 key defaulting to 0 and a CacheSensorAccelerationData value
   * defaulting to its default instance.
   */
  private static final class AccelerationMapDefaultEntryHolder {
    public static final MapEntry<
        Long, CacheSensorAccelerationData> defaultEntry =
            MapEntry
            .<Long, CacheSensorAccelerationData>newDefaultInstance(
                Cache.internal_static_kuaishou_westeros_model_CacheSensorData_AccelerationMapEntry_descriptor,
                WireFormat.FieldType.UINT64,
                0L,
                WireFormat.FieldType.MESSAGE,
                CacheSensorAccelerationData.getDefaultInstance());
  }
  public MapField<
      Long, CacheSensorAccelerationData> accelerationMap_;
  private MapField<Long, CacheSensorAccelerationData>
  internalGetAccelerationMap() {
    // Null reads as an empty acceleration map here and in every method that calls this.
    if (accelerationMap_ == null) {
      return MapField.emptyMapField(
          AccelerationMapDefaultEntryHolder.defaultEntry);
    }
    return accelerationMap_;
  }

  @Override
  public int getAccelerationMapCount() {
    return internalGetAccelerationMap().getMap().size();
  }
  /**
   * <pre>
   * 由加速度传感器获取的加速度数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
   */

  @Override
  public boolean containsAccelerationMap(
      long key) {
    
    return internalGetAccelerationMap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getAccelerationMapMap()} instead.
   */
  @Override
  @java.lang.Deprecated
  public java.util.Map<Long, CacheSensorAccelerationData> getAccelerationMap() {
    return getAccelerationMapMap();
  }
  /**
   * <pre>
   * 由加速度传感器获取的加速度数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
   */

  @Override
  public java.util.Map<Long, CacheSensorAccelerationData> getAccelerationMapMap() {
    return internalGetAccelerationMap().getMap();
  }
  /**
   * <pre>
   * 由加速度传感器获取的加速度数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
   */

  @Override
  public CacheSensorAccelerationData getAccelerationMapOrDefault(
      long key,
      CacheSensorAccelerationData defaultValue) {
    
    java.util.Map<Long, CacheSensorAccelerationData> map =
        internalGetAccelerationMap().getMap();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 由加速度传感器获取的加速度数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
   */

  @Override
  public CacheSensorAccelerationData getAccelerationMapOrThrow(
      long key) {
    
    java.util.Map<Long, CacheSensorAccelerationData> map =
        internalGetAccelerationMap().getMap();
    // A missing key throws IllegalArgumentException with no message.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Field number of the attitude map, tag 34 on the wire.
   */
  public static final int ATTITUDE_MAP_FIELD_NUMBER = 4;
  /**
   * Default entry for field 4, with CacheSensorAttitudeData as the value type.
   */
  private static final class AttitudeMapDefaultEntryHolder {
    public static final MapEntry<
        Long, CacheSensorAttitudeData> defaultEntry =
            MapEntry
            .<Long, CacheSensorAttitudeData>newDefaultInstance(
                Cache.internal_static_kuaishou_westeros_model_CacheSensorData_AttitudeMapEntry_descriptor,
                WireFormat.FieldType.UINT64,
                0L,
                WireFormat.FieldType.MESSAGE,
                CacheSensorAttitudeData.getDefaultInstance());
  }
  public MapField<
      Long, CacheSensorAttitudeData> attitudeMap_;
  private MapField<Long, CacheSensorAttitudeData>
  internalGetAttitudeMap() {
    // Null reads as an empty attitude map, so the four maps behave alike when absent.
    if (attitudeMap_ == null) {
      return MapField.emptyMapField(
          AttitudeMapDefaultEntryHolder.defaultEntry);
    }
    return attitudeMap_;
  }

  @Override
  public int getAttitudeMapCount() {
    return internalGetAttitudeMap().getMap().size();
  }
  /**
   * <pre>
   * 由方向传感器获取的姿态数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
   */

  @Override
  public boolean containsAttitudeMap(
      long key) {
    
    return internalGetAttitudeMap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getAttitudeMapMap()} instead.
   */
  @Override
  @java.lang.Deprecated
  public java.util.Map<Long, CacheSensorAttitudeData> getAttitudeMap() {
    return getAttitudeMapMap();
  }
  /**
   * <pre>
   * 由方向传感器获取的姿态数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
   */

  @Override
  public java.util.Map<Long, CacheSensorAttitudeData> getAttitudeMapMap() {
    return internalGetAttitudeMap().getMap();
  }
  /**
   * <pre>
   * 由方向传感器获取的姿态数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
   */

  @Override
  public CacheSensorAttitudeData getAttitudeMapOrDefault(
      long key,
      CacheSensorAttitudeData defaultValue) {
    
    java.util.Map<Long, CacheSensorAttitudeData> map =
        internalGetAttitudeMap().getMap();
    // Two lookups, containsKey then get, so a key present with its stored value is never replaced
    // by defaultValue.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 由方向传感器获取的姿态数据列表
   * </pre>
   *
   * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
   */

  @Override
  public CacheSensorAttitudeData getAttitudeMapOrThrow(
      long key) {
    
    java.util.Map<Long, CacheSensorAttitudeData> map =
        internalGetAttitudeMap().getMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Cache for isInitialized: -1 not yet checked, 0 known false, 1 known true. The shown code only
   * ever stores 1.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There is no field to check, so the first call records true and every later call returns
    // early above.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Writes fields in number order 1, 2, 3, 4, each map entry as its own length-delimited record
    // under that field number, then the unknown fields; the byte count must equal what
    // getSerializedSize reports.
    GeneratedMessageV3
      .serializeLongMapTo(
        output,
        internalGetRotationMap(),
        RotationMapDefaultEntryHolder.defaultEntry,
        1);
    GeneratedMessageV3
      .serializeLongMapTo(
        output,
        internalGetRotationRateMap(),
        RotationRateMapDefaultEntryHolder.defaultEntry,
        2);
    GeneratedMessageV3
      .serializeLongMapTo(
        output,
        internalGetAccelerationMap(),
        AccelerationMapDefaultEntryHolder.defaultEntry,
        3);
    GeneratedMessageV3
      .serializeLongMapTo(
        output,
        internalGetAttitudeMap(),
        AttitudeMapDefaultEntryHolder.defaultEntry,
        4);
    // Unknown fields kept from parsing are written back last, so a message read and rewritten
    // keeps fields this class does not know.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; the result is then cached, so it stays right only
    // while the maps and unknown fields are not changed afterwards.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each entry is rebuilt as a MapEntry message to measure it. Example: key 5 and a value that
    // encodes to V bytes give a key field of 2 bytes and a value field of 2+V bytes, a body of
    // 4+V; computeMessageSize adds 1 tag byte and 1 length byte, 6+V in total while the lengths
    // stay below 128.
    for (java.util.Map.Entry<Long, CacheSensorRotationData> entry
         : internalGetRotationMap().getMap().entrySet()) {
      com.google.protobuf.MapEntry<Long, CacheSensorRotationData>
      rotationMap__ = RotationMapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, rotationMap__);
    }
    for (java.util.Map.Entry<Long, CacheSensorRotationRateData> entry
         : internalGetRotationRateMap().getMap().entrySet()) {
      com.google.protobuf.MapEntry<Long, CacheSensorRotationRateData>
      rotationRateMap__ = RotationRateMapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, rotationRateMap__);
    }
    for (java.util.Map.Entry<Long, CacheSensorAccelerationData> entry
         : internalGetAccelerationMap().getMap().entrySet()) {
      com.google.protobuf.MapEntry<Long, CacheSensorAccelerationData>
      accelerationMap__ = AccelerationMapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, accelerationMap__);
    }
    for (java.util.Map.Entry<Long, CacheSensorAttitudeData> entry
         : internalGetAttitudeMap().getMap().entrySet()) {
      com.google.protobuf.MapEntry<Long, CacheSensorAttitudeData>
      attitudeMap__ = AttitudeMapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, attitudeMap__);
    }
    // Unknown fields add their own encoded size, matching the last step of writeTo.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Messages are equal when all four maps hold the same keys and values and the unknown fields
    // match; an absent map and an empty one compare equal because both are read through the
    // internalGet methods.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof CacheSensorData)) {
      // For objects of another class the superclass comparison decides.
      return super.equals(obj);
    }
    CacheSensorData other = (CacheSensorData) obj;

    if (!internalGetRotationMap().equals(
        other.internalGetRotationMap())) return false;
    if (!internalGetRotationRateMap().equals(
        other.internalGetRotationRateMap())) return false;
    if (!internalGetAccelerationMap().equals(
        other.internalGetAccelerationMap())) return false;
    if (!internalGetAttitudeMap().equals(
        other.internalGetAttitudeMap())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // memoizedHashCode 0 means not yet computed; a hash that happens to come out as 0 is
    // recomputed on each call but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Seeds with 41 and mixes in the descriptor hash, so the message type is part of every hash.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Empty maps are skipped, keeping absent and empty maps hashing alike as equals requires. A
    // present map multiplies the running hash by 37 and adds its field number, then multiplies by
    // 53 and adds the map's hash.
    if (!internalGetRotationMap().getMap().isEmpty()) {
      hash = (37 * hash) + ROTATION_MAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetRotationMap().hashCode();
    }
    if (!internalGetRotationRateMap().getMap().isEmpty()) {
      hash = (37 * hash) + ROTATION_RATE_MAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetRotationRateMap().hashCode();
    }
    if (!internalGetAccelerationMap().getMap().isEmpty()) {
      hash = (37 * hash) + ACCELERATION_MAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetAccelerationMap().hashCode();
    }
    if (!internalGetAttitudeMap().getMap().isEmpty()) {
      hash = (37 * hash) + ATTITUDE_MAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetAttitudeMap().hashCode();
    }
    // Unknown fields are mixed in last, since equals compares them too.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static CacheSensorData parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte[] forms throw InvalidProtocolBufferException on
    // malformed or truncated data; PARSER's parseFrom also checks isInitialized, which here always
    // passes.
    return PARSER.parseFrom(data);
  }
  public static CacheSensorData parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CacheSensorData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CacheSensorData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CacheSensorData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CacheSensorData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CacheSensorData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream forms go through parseWithIOException, which lets a plain IOException from the stream
    // reach the caller unwrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CacheSensorData parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static CacheSensorData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can
    // follow each other on one stream; a stream already at its end yields null.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static CacheSensorData parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CacheSensorData parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    // Reads until the CodedInputStream's end or its current limit, so a caller with more data
    // after this message must set a limit first.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CacheSensorData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance takes the toBuilder branch that skips merging, giving an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CacheSensorData prototype) {
    // Copies prototype's maps and unknown fields into a new builder with its own MapField objects,
    // so later builder edits do not reach prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging from the default instance would add nothing, so that case is a plain new Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent through onChanged, as when this
    // message is edited inside an enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * 传感器数据 序列缓存
   * </pre>
   *
   * Protobuf type {@code com.kwai.video.westeros.models.CacheSensorData}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.kwai.video.westeros.models.CacheSensorData)
      CacheSensorDataOrBuilder {
    /**
     * Builder collects map entries and unknown fields; build or buildPartial then hands its
     * MapField objects to a new CacheSensorData and marks them immutable. Every later edit goes
     * through an internalGetMutable method, which copies a frozen MapField first, so built
     * messages never see the builder's later changes.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Cache.internal_static_kuaishou_westeros_model_CacheSensorData_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
        int number) {
      // Read-side reflection hook with the same numbering as the message's; anything outside 1 to
      // 4 throws.
      switch (number) {
        case 1:
          return internalGetRotationMap();
        case 2:
          return internalGetRotationRateMap();
        case 3:
          return internalGetAccelerationMap();
        case 4:
          return internalGetAttitudeMap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMutableMapField(
        int number) {
      // Write-side reflection hook; each branch goes through the mutable getter, so a reflective
      // edit also creates or copies the map and marks the builder changed.
      switch (number) {
        case 1:
          return internalGetMutableRotationMap();
        case 2:
          return internalGetMutableRotationRateMap();
        case 3:
          return internalGetMutableAccelerationMap();
        case 4:
          return internalGetMutableAttitudeMap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cache.internal_static_kuaishou_westeros_model_CacheSensorData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CacheSensorData.class, Builder.class);
    }

    // Construct using CacheSensorData.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear resets the state the base builder keeps, such as unknown fields; each map is
      // then emptied through its mutable getter, which copies a frozen map rather than clearing
      // one a built message still holds.
      super.clear();
      internalGetMutableRotationMap().clear();
      internalGetMutableRotationRateMap().clear();
      internalGetMutableAccelerationMap().clear();
      internalGetMutableAttitudeMap().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Cache.internal_static_kuaishou_westeros_model_CacheSensorData_descriptor;
    }

    @Override
    public CacheSensorData getDefaultInstanceForType() {
      return CacheSensorData.getDefaultInstance();
    }

    @Override
    public CacheSensorData build() {
      // isInitialized is always true here, so build never throws the uninitialized exception and
      // returns the same as buildPartial.
      CacheSensorData result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CacheSensorData buildPartial() {
      // The result takes the builder's own MapField objects rather than copies; makeImmutable
      // freezes them so message and builder can share them. A map never touched in the builder is
      // stored as a new empty, frozen MapField.
      CacheSensorData result = new CacheSensorData(this);
      int from_bitField0_ = bitField0_;
      result.rotationMap_ = internalGetRotationMap();
      result.rotationMap_.makeImmutable();
      result.rotationRateMap_ = internalGetRotationRateMap();
      result.rotationRateMap_.makeImmutable();
      result.accelerationMap_ = internalGetAccelerationMap();
      result.accelerationMap_.makeImmutable();
      result.attitudeMap_ = internalGetAttitudeMap();
      result.attitudeMap_.makeImmutable();
      // onBuilt lets the base builder record that its contents were just built.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A CacheSensorData goes to the typed merge below; any other message falls back to the
      // superclass's reflective merge, which requires a matching descriptor.
      if (other instanceof CacheSensorData) {
        return mergeFrom((CacheSensorData)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CacheSensorData other) {
      // The default instance holds nothing, so merging it returns early without calling onChanged.
      if (other == CacheSensorData.getDefaultInstance()) return this;
      // Each map merge copies all of other's entries, and a key already present is overwritten:
      // this {1: a} merged with other {1: b, 2: c} gives {1: b, 2: c}.
      internalGetMutableRotationMap().mergeFrom(
          other.internalGetRotationMap());
      internalGetMutableRotationRateMap().mergeFrom(
          other.internalGetRotationRateMap());
      internalGetMutableAccelerationMap().mergeFrom(
          other.internalGetAccelerationMap());
      internalGetMutableAttitudeMap().mergeFrom(
          other.internalGetAttitudeMap());
      // Unknown fields are merged as well, then onChanged notifies any parent builder.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // With no field to check, a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // On a parse error the entries decoded so far still reach this builder, because the finally
      // block merges the unfinished message before the exception leaves; a builder can therefore
      // hold a partial result after a throw.
      CacheSensorData parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (CacheSensorData) e.getUnfinishedMessage();
        // unwrapIOException rethrows a wrapped stream failure as its original IOException;
        // otherwise the protobuf exception itself is thrown.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    public int bitField0_;

    /**
     * Null until the first edit; after buildPartial it refers to a frozen MapField shared with the
     * built message.
     */
    public MapField<
        Long, CacheSensorRotationData> rotationMap_;
    private MapField<Long, CacheSensorRotationData>
    internalGetRotationMap() {
      // Read path: never creates or copies, so reading does not mark the builder changed.
      if (rotationMap_ == null) {
        return MapField.emptyMapField(
            RotationMapDefaultEntryHolder.defaultEntry);
      }
      return rotationMap_;
    }
    private MapField<Long, CacheSensorRotationData>
    internalGetMutableRotationMap() {
      // Marks the builder changed before anything else, even when the caller goes on to change
      // nothing.
      onChanged();;
      if (rotationMap_ == null) {
        // First edit of field 1 creates the MapField lazily.
        rotationMap_ = MapField.newMapField(
            RotationMapDefaultEntryHolder.defaultEntry);
      }
      // isMutable is false after buildPartial froze the map; copy gives a new mutable MapField
      // with the same entries, leaving the built message's map as it was.
      if (!rotationMap_.isMutable()) {
        rotationMap_ = rotationMap_.copy();
      }
      return rotationMap_;
    }

    @Override
    public int getRotationMapCount() {
      return internalGetRotationMap().getMap().size();
    }
    /**
     * <pre>
     * 由方向传感器获取的方向数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
     */

    @Override
    public boolean containsRotationMap(
        long key) {
      
      return internalGetRotationMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getRotationMapMap()} instead.
     */
    @Override
    @java.lang.Deprecated
    public java.util.Map<Long, CacheSensorRotationData> getRotationMap() {
      return getRotationMapMap();
    }
    /**
     * <pre>
     * 由方向传感器获取的方向数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
     */

    @Override
    public java.util.Map<Long, CacheSensorRotationData> getRotationMapMap() {
      return internalGetRotationMap().getMap();
    }
    /**
     * <pre>
     * 由方向传感器获取的方向数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
     */

    @Override
    public CacheSensorRotationData getRotationMapOrDefault(
        long key,
        CacheSensorRotationData defaultValue) {
      
      java.util.Map<Long, CacheSensorRotationData> map =
          internalGetRotationMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 由方向传感器获取的方向数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
     */

    @Override
    public CacheSensorRotationData getRotationMapOrThrow(
        long key) {
      
      java.util.Map<Long, CacheSensorRotationData> map =
          internalGetRotationMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearRotationMap() {
      // Empties only this map; thanks to the copy step in the mutable getter, a previously built
      // message keeps its entries.
      internalGetMutableRotationMap().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 由方向传感器获取的方向数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
     */

    public Builder removeRotationMap(
        long key) {
      
      // Removing a key that is not present changes no entry but still calls onChanged through the
      // mutable getter.
      internalGetMutableRotationMap().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<Long, CacheSensorRotationData>
    getMutableRotationMap() {
      // The returned map is live: edits through it change this builder directly, after the same
      // copy step.
      return internalGetMutableRotationMap().getMutableMap();
    }
    /**
     * <pre>
     * 由方向传感器获取的方向数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
     */
    public Builder putRotationMap(
        long key,
        CacheSensorRotationData value) {
      
      // A null value is refused before the map is touched, so a failed put leaves the builder
      // unchanged; an existing key has its value replaced.
      if (value == null) {  throw new NullPointerException(); }
      internalGetMutableRotationMap().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 由方向传感器获取的方向数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationData&gt; rotationMap = 1;</code>
     */

    public Builder putAllRotationMap(
        Map<Long, CacheSensorRotationData> values) {
      // Adds every entry of values, overwriting keys already present: {3: x} plus {3: y, 4: z}
      // gives {3: y, 4: z}.
      internalGetMutableRotationMap().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Builder copy of field 2; null until first edited, frozen and shared after buildPartial.
     */
    public MapField<
        Long, CacheSensorRotationRateData> rotationRateMap_;
    private MapField<Long, CacheSensorRotationRateData>
    internalGetRotationRateMap() {
      if (rotationRateMap_ == null) {
        return MapField.emptyMapField(
            RotationRateMapDefaultEntryHolder.defaultEntry);
      }
      return rotationRateMap_;
    }
    private MapField<Long, CacheSensorRotationRateData>
    internalGetMutableRotationRateMap() {
      // Same order as for field 1: mark changed, create if null, copy if frozen.
      onChanged();;
      if (rotationRateMap_ == null) {
        rotationRateMap_ = MapField.newMapField(
            RotationRateMapDefaultEntryHolder.defaultEntry);
      }
      if (!rotationRateMap_.isMutable()) {
        // Copying here is what keeps a message built earlier from seeing rotation-rate edits made
        // afterwards.
        rotationRateMap_ = rotationRateMap_.copy();
      }
      return rotationRateMap_;
    }

    @Override
    public int getRotationRateMapCount() {
      return internalGetRotationRateMap().getMap().size();
    }
    /**
     * <pre>
     * 由陀螺仪传感器获取的角速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
     */

    @Override
    public boolean containsRotationRateMap(
        long key) {
      
      return internalGetRotationRateMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getRotationRateMapMap()} instead.
     */
    @Override
    @java.lang.Deprecated
    public java.util.Map<Long, CacheSensorRotationRateData> getRotationRateMap() {
      return getRotationRateMapMap();
    }
    /**
     * <pre>
     * 由陀螺仪传感器获取的角速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
     */

    @Override
    public java.util.Map<Long, CacheSensorRotationRateData> getRotationRateMapMap() {
      return internalGetRotationRateMap().getMap();
    }
    /**
     * <pre>
     * 由陀螺仪传感器获取的角速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
     */

    @Override
    public CacheSensorRotationRateData getRotationRateMapOrDefault(
        long key,
        CacheSensorRotationRateData defaultValue) {
      
      java.util.Map<Long, CacheSensorRotationRateData> map =
          internalGetRotationRateMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 由陀螺仪传感器获取的角速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
     */

    @Override
    public CacheSensorRotationRateData getRotationRateMapOrThrow(
        long key) {
      
      java.util.Map<Long, CacheSensorRotationRateData> map =
          internalGetRotationRateMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearRotationRateMap() {
      // Clears only the rotation-rate map; the other three are left as they are.
      internalGetMutableRotationRateMap().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 由陀螺仪传感器获取的角速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
     */

    public Builder removeRotationRateMap(
        long key) {
      
      // An absent key is a no-op on the entries but still marks the builder changed.
      internalGetMutableRotationRateMap().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<Long, CacheSensorRotationRateData>
    getMutableRotationRateMap() {
      return internalGetMutableRotationRateMap().getMutableMap();
    }
    /**
     * <pre>
     * 由陀螺仪传感器获取的角速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
     */
    public Builder putRotationRateMap(
        long key,
        CacheSensorRotationRateData value) {
      
      // Null values are refused before any state changes; the long key cannot be null.
      if (value == null) {  throw new NullPointerException(); }
      internalGetMutableRotationRateMap().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 由陀螺仪传感器获取的角速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorRotationRateData&gt; rotationRateMap = 2;</code>
     */

    public Builder putAllRotationRateMap(
        Map<Long, CacheSensorRotationRateData> values) {
      // Later values win for keys already present, as in the typed mergeFrom.
      internalGetMutableRotationRateMap().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Builder copy of field 3, following the same null, shared and copied states as the other
     * maps.
     */
    public MapField<
        Long, CacheSensorAccelerationData> accelerationMap_;
    private MapField<Long, CacheSensorAccelerationData>
    internalGetAccelerationMap() {
      if (accelerationMap_ == null) {
        return MapField.emptyMapField(
            AccelerationMapDefaultEntryHolder.defaultEntry);
      }
      return accelerationMap_;
    }
    private MapField<Long, CacheSensorAccelerationData>
    internalGetMutableAccelerationMap() {
      // Mark changed, create if null, copy if frozen by an earlier buildPartial.
      onChanged();;
      if (accelerationMap_ == null) {
        accelerationMap_ = MapField.newMapField(
            AccelerationMapDefaultEntryHolder.defaultEntry);
      }
      if (!accelerationMap_.isMutable()) {
        accelerationMap_ = accelerationMap_.copy();
      }
      return accelerationMap_;
    }

    @Override
    public int getAccelerationMapCount() {
      return internalGetAccelerationMap().getMap().size();
    }
    /**
     * <pre>
     * 由加速度传感器获取的加速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
     */

    @Override
    public boolean containsAccelerationMap(
        long key) {
      
      return internalGetAccelerationMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getAccelerationMapMap()} instead.
     */
    @Override
    @java.lang.Deprecated
    public java.util.Map<Long, CacheSensorAccelerationData> getAccelerationMap() {
      return getAccelerationMapMap();
    }
    /**
     * <pre>
     * 由加速度传感器获取的加速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
     */

    @Override
    public java.util.Map<Long, CacheSensorAccelerationData> getAccelerationMapMap() {
      return internalGetAccelerationMap().getMap();
    }
    /**
     * <pre>
     * 由加速度传感器获取的加速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
     */

    @Override
    public CacheSensorAccelerationData getAccelerationMapOrDefault(
        long key,
        CacheSensorAccelerationData defaultValue) {
      
      java.util.Map<Long, CacheSensorAccelerationData> map =
          internalGetAccelerationMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 由加速度传感器获取的加速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
     */

    @Override
    public CacheSensorAccelerationData getAccelerationMapOrThrow(
        long key) {
      
      java.util.Map<Long, CacheSensorAccelerationData> map =
          internalGetAccelerationMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearAccelerationMap() {
      // Clears only the acceleration map; a built message sharing the old MapField is unaffected
      // because of the copy step.
      internalGetMutableAccelerationMap().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 由加速度传感器获取的加速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
     */

    public Builder removeAccelerationMap(
        long key) {
      
      internalGetMutableAccelerationMap().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<Long, CacheSensorAccelerationData>
    getMutableAccelerationMap() {
      return internalGetMutableAccelerationMap().getMutableMap();
    }
    /**
     * <pre>
     * 由加速度传感器获取的加速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
     */
    public Builder putAccelerationMap(
        long key,
        CacheSensorAccelerationData value) {
      
      // Null values throw before the mutable getter runs, so no copy or change notice happens on
      // failure.
      if (value == null) {  throw new NullPointerException(); }
      internalGetMutableAccelerationMap().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 由加速度传感器获取的加速度数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAccelerationData&gt; accelerationMap = 3;</code>
     */

    public Builder putAllAccelerationMap(
        Map<Long, CacheSensorAccelerationData> values) {
      // Keys already present take the value from values.
      internalGetMutableAccelerationMap().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Builder copy of field 4, with the same lifecycle as the other three maps.
     */
    public MapField<
        Long, CacheSensorAttitudeData> attitudeMap_;
    private MapField<Long, CacheSensorAttitudeData>
    internalGetAttitudeMap() {
      if (attitudeMap_ == null) {
        return MapField.emptyMapField(
            AttitudeMapDefaultEntryHolder.defaultEntry);
      }
      return attitudeMap_;
    }
    private MapField<Long, CacheSensorAttitudeData>
    internalGetMutableAttitudeMap() {
      // Mark changed, create if null, copy if frozen, so edits never reach a message already
      // built.
      onChanged();;
      if (attitudeMap_ == null) {
        attitudeMap_ = MapField.newMapField(
            AttitudeMapDefaultEntryHolder.defaultEntry);
      }
      if (!attitudeMap_.isMutable()) {
        attitudeMap_ = attitudeMap_.copy();
      }
      return attitudeMap_;
    }

    @Override
    public int getAttitudeMapCount() {
      return internalGetAttitudeMap().getMap().size();
    }
    /**
     * <pre>
     * 由方向传感器获取的姿态数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
     */

    @Override
    public boolean containsAttitudeMap(
        long key) {
      
      return internalGetAttitudeMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getAttitudeMapMap()} instead.
     */
    @Override
    @java.lang.Deprecated
    public java.util.Map<Long, CacheSensorAttitudeData> getAttitudeMap() {
      return getAttitudeMapMap();
    }
    /**
     * <pre>
     * 由方向传感器获取的姿态数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
     */

    @Override
    public java.util.Map<Long, CacheSensorAttitudeData> getAttitudeMapMap() {
      return internalGetAttitudeMap().getMap();
    }
    /**
     * <pre>
     * 由方向传感器获取的姿态数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
     */

    @Override
    public CacheSensorAttitudeData getAttitudeMapOrDefault(
        long key,
        CacheSensorAttitudeData defaultValue) {
      
      java.util.Map<Long, CacheSensorAttitudeData> map =
          internalGetAttitudeMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 由方向传感器获取的姿态数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
     */

    @Override
    public CacheSensorAttitudeData getAttitudeMapOrThrow(
        long key) {
      
      java.util.Map<Long, CacheSensorAttitudeData> map =
          internalGetAttitudeMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearAttitudeMap() {
      // Clears only the attitude map.
      internalGetMutableAttitudeMap().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 由方向传感器获取的姿态数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
     */

    public Builder removeAttitudeMap(
        long key) {
      
      internalGetMutableAttitudeMap().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @java.lang.Deprecated
    public java.util.Map<Long, CacheSensorAttitudeData>
    getMutableAttitudeMap() {
      return internalGetMutableAttitudeMap().getMutableMap();
    }
    /**
     * <pre>
     * 由方向传感器获取的姿态数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
     */
    public Builder putAttitudeMap(
        long key,
        CacheSensorAttitudeData value) {
      
      // Null values throw before any state changes; an existing key is replaced.
      if (value == null) {  throw new NullPointerException(); }
      internalGetMutableAttitudeMap().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 由方向传感器获取的姿态数据列表
     * </pre>
     *
     * <code>map&lt;uint64, .kuaishou.westeros.model.CacheSensorAttitudeData&gt; attitudeMap = 4;</code>
     */

    public Builder putAllAttitudeMap(
        Map<Long, CacheSensorAttitudeData> values) {
      // Adds all entries, later values winning for repeated keys.
      internalGetMutableAttitudeMap().getMutableMap()
          .putAll(values);
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces all unknown fields at once, unlike mergeUnknownFields below, which combines them
      // with those already held.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Combines the given unknown fields with those the builder already holds.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.kwai.video.westeros.models.CacheSensorData)
  }

  // @@protoc_insertion_point(class_scope:com.kwai.video.westeros.models.CacheSensorData)
  public static final CacheSensorData DEFAULT_INSTANCE;
  static {
    // Built with all four maps null, so it reads as empty everywhere; newBuilder, toBuilder and
    // the typed mergeFrom compare against this one object by identity.
    DEFAULT_INSTANCE = new CacheSensorData();
  }

  /**
   * Every call returns the same object, which the shown code never changes.
   */
  public static CacheSensorData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom runs the parsing constructor without checking initialization; the base
   * AbstractParser supplies the parseFrom overloads, which wrap arrays, buffers and streams and
   * then check isInitialized.
   */
  public static final com.google.protobuf.Parser<CacheSensorData>
      PARSER = new com.google.protobuf.AbstractParser<CacheSensorData>() {
    @Override
    public CacheSensorData parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parse errors leave through the constructor's exception, which carries the partly filled
      // message.
      return new CacheSensorData(input, extensionRegistry);
    }
  };

  public static com.google.protobuf.Parser<CacheSensorData> parser() {
    // Same single PARSER that the static parseFrom methods use.
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<CacheSensorData> getParserForType() {
    // Returns the shared PARSER, so parsing through an instance behaves exactly like the static
    // methods.
    return PARSER;
  }

  @Override
  public CacheSensorData getDefaultInstanceForType() {
    // Returns the shared empty instance, the same object as getDefaultInstance.
    return DEFAULT_INSTANCE;
  }

}
