/*
 * Gives typed read and write access to the app's persisted settings, such as template versions,
 * the invite count, premium and rating flags, and the user's company, slogan, industry and font
 * category. Each method reads or writes one fixed key through the shared PreferenceStore instance.
 * When a key is absent, getters return PreferenceStore's defaults: 0 for numbers, false for flags
 * and "" for text. The has* methods let callers tell an absent key apart from a stored default.
 * hasEnoughInvites compares the stored share count with MIN_INVITE_COUNT.
 */
package com.lanbenix.sportgaminglogomaker.utils;

import android.content.Context;

public class AppPreferences {
    /**
     * These key strings are the names stored on disk, so renaming one makes values saved earlier
     * unreadable.
     */
    public static final String KEY_TEMPLATE_ASSET_VERSION = "template_asset_version";
    public static final String KEY_TEMPLATE_CLOUD_VERSION = "template_cloud_version";
    public static final String KEY_INVITE_SHARE_COUNT = "invite_share_count";
    public static final String KEY_IS_PREMIUM = "is_premium";
    public static final String KEY_UPDATE_FONT_AUTO_LOGO = "update_font_auto_logo";
    public static final String KEY_RATED = "rated";
    public static final String KEY_RATE = "rate";
    public static final String KEY_USER_INDUSTRY_INDEX = "user_industry_index";
    public static final String KEY_USER_SLOGAN = "user_slogan";

    public static final String KEY_USER_COMPANY_NAME = "user_company_name";
    public static final String KEY_USER_FONT_CATEGORY_INDEX = "user_font_category_index";

    /**
     * Share count threshold for hasEnoughInvites: a count of 2 gives false, and a count of 3 or
     * more gives true.
     */
    public static final int MIN_INVITE_COUNT = 3;

    public static AppPreferences instance;
    /**
     * Unlike the other keys, this one is stored as its uppercase constant name.
     */
    public static final String KEY_DOWNLOAD_3D_LOGO = "KEY_DOWNLOAD_3D_LOGO";

    public Context context;

    public AppPreferences(Context context) {
        // Keeps the application context instead of the caller's context, so the shared instance
        // does not hold on to a short-lived component.
        this.context = context.getApplicationContext();
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void setIndustryIndex(int industryIndex) {
        PreferenceStore.getInstance(context).put(KEY_USER_INDUSTRY_INDEX, industryIndex);
    }

    public void setSlogan(String slogan) {
        PreferenceStore.getInstance(context).put(KEY_USER_SLOGAN, slogan);
    }

    /**
     * Removes the key rather than writing a value, so hasFontCategoryIndex returns false
     * afterwards.
     */
    public void clearFontCategoryIndex() {
        PreferenceStore.getInstance(context).remove(KEY_USER_FONT_CATEGORY_INDEX);
    }

    public void clearIndustryIndex() {
        PreferenceStore.getInstance(context).remove(KEY_USER_INDUSTRY_INDEX);
    }

    /**
     * Only ever writes true; nothing in this class sets the key back to false.
     */
    public void setDownloaded3dLogo() {
        PreferenceStore.getInstance(context).put(KEY_DOWNLOAD_3D_LOGO, true);
    }

    public void setInviteShareCount(int inviteShareCount) {
        PreferenceStore.getInstance(context).put(KEY_INVITE_SHARE_COUNT, inviteShareCount);
    }

    public void setPremium(boolean premium) {
        PreferenceStore.getInstance(context).put(KEY_IS_PREMIUM, premium);
    }

    public void setUpdateFontAutoLogo(boolean updateFontAutoLogo) {
        PreferenceStore.getInstance(context).put(KEY_UPDATE_FONT_AUTO_LOGO, updateFontAutoLogo);
    }

    /**
     * Needed because getTemplateAssetVersion returns 0 both for a stored 0 and for an absent key.
     */
    public boolean hasTemplateAssetVersion() {
        return PreferenceStore.getInstance(context).contains(KEY_TEMPLATE_ASSET_VERSION);
    }

    public boolean hasTemplateCloudVersion() {
        return PreferenceStore.getInstance(context).contains(KEY_TEMPLATE_CLOUD_VERSION);
    }

    public boolean hasIndustryIndex() {
        return PreferenceStore.getInstance(context).contains(KEY_USER_INDUSTRY_INDEX);
    }

    public boolean hasCompanyName() {
        return PreferenceStore.getInstance(context).contains(KEY_USER_COMPANY_NAME);
    }

    public boolean hasFontCategoryIndex() {
        return PreferenceStore.getInstance(context).contains(KEY_USER_FONT_CATEGORY_INDEX);
    }

    public boolean hasSlogan() {
        return PreferenceStore.getInstance(context).contains(KEY_USER_SLOGAN);
    }

    public int getTemplateAssetVersion() {
        // The Integer that PreferenceStore returns is unboxed to int; an absent key gives 0.
        return PreferenceStore.getInstance(context).get(KEY_TEMPLATE_ASSET_VERSION, Integer.class);
    }

    public int getTemplateCloudVersion() {
        return PreferenceStore.getInstance(context).get(KEY_TEMPLATE_CLOUD_VERSION, Integer.class);
    }

    public int getInviteShareCount() {
        return PreferenceStore.getInstance(context).get(KEY_INVITE_SHARE_COUNT, Integer.class);
    }

    public int getRate() {
        return PreferenceStore.getInstance(context).get(KEY_RATE, Integer.class);
    }

    public boolean isRated() {
        // An absent key reads as false, the same as a stored false.
        return PreferenceStore.getInstance(context).get(KEY_RATED, Boolean.class);
    }

    public String getCompanyName() {
        // An absent key gives "", so hasCompanyName is the way to tell whether a name was ever
        // saved.
        return PreferenceStore.getInstance(context).get(KEY_USER_COMPANY_NAME, String.class);
    }

    public int getFontCategoryIndex() {
        return PreferenceStore.getInstance(context).get(KEY_USER_FONT_CATEGORY_INDEX, Integer.class);
    }

    public int getIndustryIndex() {
        return PreferenceStore.getInstance(context).get(KEY_USER_INDUSTRY_INDEX, Integer.class);
    }

    public String getSlogan() {
        return PreferenceStore.getInstance(context).get(KEY_USER_SLOGAN, String.class);
    }

    public boolean isDownloaded3dLogo() {
        return PreferenceStore.getInstance(context).get(KEY_DOWNLOAD_3D_LOGO, Boolean.class);
    }

    public boolean hasEnoughInvites() {
        // Reads the count with an absent key counted as 0, so a user who has never shared fails
        // the check.
        return getInviteShareCount() >= MIN_INVITE_COUNT;
    }

    public boolean isPremium() {
        return PreferenceStore.getInstance(context).get(KEY_IS_PREMIUM, Boolean.class);
    }

    public boolean isUpdateFontAutoLogo() {
        return PreferenceStore.getInstance(context).get(KEY_UPDATE_FONT_AUTO_LOGO, Boolean.class);
    }

    public void setTemplateAssetVersion(int version) {
        PreferenceStore.getInstance(context).put(KEY_TEMPLATE_ASSET_VERSION, version);
    }

    public void setTemplateCloudVersion(int version) {
        PreferenceStore.getInstance(context).put(KEY_TEMPLATE_CLOUD_VERSION, version);
    }

    public void setRate(int rate) {
        PreferenceStore.getInstance(context).put(KEY_RATE, rate);
    }

    public void setRated(boolean rated) {
        PreferenceStore.getInstance(context).put(KEY_RATED, rated);
    }

    public void setCompanyName(String companyName) {
        PreferenceStore.getInstance(context).put(KEY_USER_COMPANY_NAME, companyName);
    }

    public void setFontCategoryIndex(int fontCategoryIndex) {
        PreferenceStore.getInstance(context).put(KEY_USER_FONT_CATEGORY_INDEX, fontCategoryIndex);
    }
}
