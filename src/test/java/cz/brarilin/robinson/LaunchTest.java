/*
 * Robolectric test that finds the package's launch intent, checks the app label and the launch
 * activity's manifest theme, then starts that activity and checks that its theme, primary color
 * and edit-text background are the app's own.
 */
package cz.brarilin.robinson;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  @Test
  public void launcherStartsTheAppOnItsTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageManager pm = app.getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage("cz.brarilin.robinson");
    assertEquals("Robinson", app.getApplicationInfo().loadLabel(pm).toString());
    // The launch activity's manifest theme is the splash theme, while the running activity must
    // report AppTheme below.
    assertEquals(R.style.Theme_App_SplashScreen, pm.getActivityInfo(launch.getComponent(), 0).theme);

    Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() drives the lifecycle through onCreate, so the setTheme call there has taken effect.
    Activity activity = Robolectric.buildActivity(start, launch).setup().get();
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue value = new TypedValue();
    // resolveRefs true follows references, so data holds the final color value.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
    activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, true);
    assertEquals(R.drawable.rn_edit_text_material, value.resourceId);
  }
}
