/*
 * Converts a message's SeqRange to and from the JSON text greenDAO keeps in its column. Null maps
 * to null both ways.
 */
package lib.im.sdk.internal.converter;

import app.message.model.SeqRange;

import org.greenrobot.greendao.converter.PropertyConverter;

/** Stores a message's placeholder seq range as its JSON text. */
public class PlaceHolderConverter implements PropertyConverter<SeqRange, String> {

    @Override
    public SeqRange convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        SeqRange range = new SeqRange();
        // fromJson fills the new range in place and reports success. On false the range is dropped
        // and null returned.
        return range.fromJson(databaseValue) ? range : null;
    }

    @Override
    public String convertToDatabaseValue(SeqRange entityProperty) {
        return entityProperty == null ? null : entityProperty.toJsonString();
    }
}
