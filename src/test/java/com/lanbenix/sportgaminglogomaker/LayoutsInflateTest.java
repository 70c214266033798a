/*
 * Checks layouts by inflating them. Each listed view binding class is loaded by name, and its
 * static inflate(LayoutInflater) is called through reflection. A second test checks that a
 * resource id written as a number in the code still resolves to a drawable. Inflation uses the app
 * theme so that theme attributes in the layouts can resolve.
 */
package com.lanbenix.sportgaminglogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.lanbenix.esport.gaming.logo.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Inflates every layout a job uses through its binding, so a missing or mistyped view id fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {
    /**
     * Simple names of generated binding classes, each looked up in the package app.databinding2; a
     * misspelled name or one no longer generated fails the test with ClassNotFoundException.
     */
    private static final String[] BINDINGS = {
        "ActivityMyDesignBinding", "ActivityLanguageBinding", "ArtGalleryBinding", "BackgroundItemBinding",
        "FragmentMyDesignBinding", "ColorCellBinding", "CustomConfirmDialogBinding", "CustomTabMyDesignBinding",
        "CustomTabStyleBinding", "DesignFileActionDialogBinding", "DesignFileItemBinding",
        "DialogConfirmResetBinding", "DialogEdtLogoNameBinding", "EffectItemBinding", "FragmentBackgroundBinding",
        "FragmentBannerBinding", "FragmentChooseFontBinding", "FragmentEffectEditorBinding",
        "FragmentAutoDesignBinding", "FragmentTemplateGalleryBinding", "InputInfoBinding",
        "InviteFriendDialogBinding", "ItemArtBinding", "ItemBgShapeBinding", "ItemMiviNixBinding",
        "ItemPagerArtBinding", "ItemTemplateBinding", "ItemTemplateMainBinding", "ItemTemplateMoreBinding",
        "ItemTemplatePreviewBinding", "LanguageDialogBinding", "LayoutFontItemBinding",
        "LayoutGalleryOrCameraDialogBinding", "LayoutIconGetProBinding", "LayoutIconSettingsBinding",
        "LayoutMainMnButtonBinding", "LayoutText3dBinding", "LayoutTextFontsBinding", "LayoutTextScaleBinding",
        "ItemPagerAutoDesignBinding", "MyImageDesignBinding", "PermissionRationaleDialogBinding",
        "ProgressDialogBinding", "RatioItemBinding", "RewardAdsLoadingDialogBinding",
        "SaveImageSizeDialogBinding", "SaveOptionDialogBinding", "SubTemplateItemBinding",
        "TemplateBinding", "TextControlBinding", "TextureItemBinding", "UnlockTipBinding",
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts that refer to theme attributes need a themed context, and wrapping the
        // application context in AppTheme gives the inflater one.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : BINDINGS) {
            Class<?> cls = Class.forName("app.databinding2." + name);
            // The inflate overload taking only a LayoutInflater is static, so invoke gets null as
            // its receiver; an exception raised while inflating reaches the test wrapped in
            // InvocationTargetException.
            ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The binding name is the assertion message, so a failure names the layout.
            assertNotNull(name, binding.getRoot());
        }
    }

    @Test
    public void templateAdapterErrorImageIdIsADrawable() {
        // editor/ui/TemplateAdapter.java passes 2131231122 as a literal
        Context context = ApplicationProvider.getApplicationContext();
        // If the id no longer exists, getResourceTypeName throws Resources.NotFoundException. If
        // it now names a resource of another type, the type name differs. Either way the test
        // fails.
        assertEquals("drawable", context.getResources().getResourceTypeName(2131231122));
    }
}
