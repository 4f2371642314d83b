/*
 * Converts KwaiReminder to and from JSON text for a greenDAO column, with null passing through as
 * null both ways. A JSONException in either direction is logged with MyLog and turns into null. An
 * entity whose reminder cannot be written is then stored with a null column rather than failing
 * the write.
 */
package lib.im.sdk.internal.converter;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.dataobj.KwaiReminder;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONException;

/** Stores a message's mentions as JSON text; text that does not parse reads back as no mentions. */
public class RemindersConverter implements PropertyConverter<KwaiReminder, String> {

    @Override
    public KwaiReminder convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        try {
            return KwaiReminder.fromJson(databaseValue);
        } catch (JSONException e) {
            MyLog.e(e);
            return null;
        }
    }

    @Override
    public String convertToDatabaseValue(KwaiReminder entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        try {
            return entityProperty.toJson();
        } catch (JSONException e) {
            MyLog.e(e);
            return null;
        }
    }
}
