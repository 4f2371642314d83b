/*
 * Read accessors shared by the shoot message and its builder: a maximum duration, an optional
 * attributes submessage, and record and direction mode enums, each also readable as a raw integer.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface ShootOrBuilder extends MessageOrBuilder {
   double getMaxDuration();

   boolean hasAttributes();

   Attributes getAttributes();

   AttributesOrBuilder getAttributesOrBuilder();

   int getRecordModeValue();

   Shoot.RecordMode getRecordMode();

   int getDirectionModeValue();

   Shoot.DirectionMode getDirectionMode();
}
