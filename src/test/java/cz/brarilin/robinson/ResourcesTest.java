/*
 * Robolectric test that walks every nested class of R and checks that each id maps back to its own
 * type and entry name, loads each drawable, mipmap and raw file, then spot-checks a few values.
 */
package cz.brarilin.robinson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Style fields use underscores where the resource names use dots, e.g. field
        // Theme_App_SplashScreen names style Theme.App.SplashScreen.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        assertEquals(type.getSimpleName() + "/" + name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
        if (type == R.drawable.class || type == R.mipmap.class) res.getDrawable(id, null);
        if (type == R.raw.class) res.openRawResource(id).close();
      }
    }
    assertEquals("Robinson", res.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    XmlPullParser xml = res.getXml(R.xml.network_security_config);
    // Reading to END_DOCUMENT makes the parser consume the whole file, so a malformed file fails
    // the test here.
    while (xml.next() != XmlPullParser.END_DOCUMENT) {}
    // An id one past app_name must not resolve to any string.
    assertThrows(Resources.NotFoundException.class, () -> res.getString(R.string.app_name + 1));
  }
}
