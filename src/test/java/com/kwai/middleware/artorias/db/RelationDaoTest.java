package com.kwai.middleware.artorias.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.kwai.middleware.artorias.db.dao.DaoMaster;
import com.kwai.middleware.artorias.db.dao.DaoSession;
import com.kwai.middleware.artorias.db.dao.KMAContactDao;
import com.kwai.middleware.artorias.db.dao.KMAliasDao;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.db.entity.KMAlias;
import com.kwai.middleware.artorias.util.KmaGsons;
import com.kwai.middleware.ztrelation.model.Contact;
import com.kwai.middleware.ztrelation.model.UserBasicProfile;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The relation store keeps contacts and aliases: a server contact goes in and comes back, by target and type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelationDaoTest {

  @Test
  public void contactsAndAliasesRoundTrip() {
    DaoMaster.DevOpenHelper helper =
        new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "relation_test.db");
    DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();
    KMAContactDao contacts = session.getKMAContactDao();

    Contact contact = new Contact();
    contact.mId = 11;
    contact.mTargetId = 42;
    contact.mRelationType = 1;
    contact.mUpdateTime = 5;
    contact.mProfile = new UserBasicProfile();
    contact.mProfile.mNickName = "Ann";
    KMAContact kma = KmaGsons.contact2Kma(contact);
    assertEquals(42, kma.getTargetId());
    assertEquals("ann", kma.getNamePinyin());
    contacts.insertOrReplaceInTx(Arrays.asList(kma));

    session.clear();
    List<KMAContact> found = contacts.queryBuilder()
        .where(KMAContactDao.Properties.TargetId.in(Arrays.asList(42L)),
            KMAContactDao.Properties.RelationType.eq(1))
        .orderDesc(KMAContactDao.Properties.UpdateTime)
        .list();
    assertEquals(1, found.size());
    assertEquals("Ann", found.get(0).getDisplayName());

    contacts.queryBuilder().where(KMAContactDao.Properties.TargetId.eq(42L))
        .buildDelete().executeDeleteWithoutDetachingEntities();
    assertEquals(0, contacts.count());

    KMAliasDao aliases = session.getKMAliasDao();
    aliases.insertOrReplaceInTx(Arrays.asList(new KMAlias(null, 42, "A")));
    aliases.insertOrReplaceInTx(Arrays.asList(new KMAlias(null, 42, "B")));
    session.clear();
    List<KMAlias> loaded = aliases.queryBuilder()
        .where(KMAliasDao.Properties.TargetId.in(42L)).list();
    assertEquals(1, loaded.size());
    assertEquals("B", loaded.get(0).getAlias());
    assertTrue(loaded.get(0).getId() != null);
  }
}
