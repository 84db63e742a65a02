/*
 * Declares the app's configuration and account values, grouped by kind: tokens, profile fields,
 * theme and status colors, feature flags, search tab settings and cached payload strings. Each
 * value is a String, boolean, int, float, double or list. Most values have only a getter, so they
 * are read-only through this type. Tokens, profile fields, caches and a few user settings also
 * have setters. Each cached string except the language list has a matching "latest update" string
 * that a caller can read and write beside it.
 */
package app.config;

import java.util.List;

public interface ConfigStore {

    boolean getTalsazoXCertificateIsEnabled();

    /**
     * Returns a list, so a caller may get several locale entries instead of one string.
     */
    List<String> getConfigLocale();

    /**
     * Read-write, together with the refresh token through the two setters below.
     */
    String getAccessToken();

    String getRefreshToken();

    void setAccessToken(String accessToken);

    void setRefreshToken(String refreshToken);

    /**
     * Pairs with setGetCSRFToken. setCSRFToken further down is a second setter, and this interface
     * alone does not say whether both write the same value.
     */
    String getGetCSRFToken();

    /**
     * Each profile getter has a setter below. getProfilePayload and setProfilePayload carry a
     * whole profile as one string beside these per-field accessors.
     */
    String getProfileFirstName();

    String getProfileLastName();

    String getProfileEmail();

    String getProfilePhone();

    String getProfileLanguage();

    String getProfileImage();

    String getProfilePosition();

    String getUsername();

    /**
     * Read-write through setUserIsAdmin, unlike most boolean flags here, which have no setter.
     */
    boolean getUserIsAdmin();

    /**
     * The cluster URL is read-write. The base URL path is separate: it can only be set or cleared,
     * because no getter is declared.
     */
    String getClusterUrl();

    void setUsername(String username);

    void setProfileFirstName(String firstName);

    void setProfileLastName(String lastName);

    void setProfileEmail(String email);

    void setProfilePhone(String phone);

    void setProfileLanguage(String language);

    void setProfileImage(String profileImage);

    void setProfilePosition(String position);


    void setGetCSRFToken(String getCSRFToken);


    void setUserIsAdmin(boolean userIsAdmin);


    void setClusterUrl(String clusterUrl);

    String getLoginBackend();

    String getLoginTitle();

    void clearClusterBaseUrlPath();

    /**
     * Beyond its name, the interface does not define which values this clears.
     */
    void clearAllConfig();

    String getSurveyQuestionLabel();

    /**
     * Takes the whole config as one string. saveDict does the same for the dictionary, and each
     * has its own latest-update getter and setter.
     */
    void saveConfigJson(String configJson);


    void saveDict(String dict);

    String getProfilePayload();

    /**
     * Whole-profile string, separate from the per-field profile setters above.
     */
    void setProfilePayload(String payload);
    String getConfigLoginLayout();

    String getLoginMobile();

    String getLoginButtonColor();

    String getLoginButtonTextColor();

    String getLoginTextColor();

    /**
     * Both alpha values are floats, and this interface enforces no range on them.
     */
    float getLoginBottomTextAlpha();

    float getLoginBottomLogoImageAlpha();


    /**
     * Read-write integer user id.
     */
    int getUserId();

    void setUserId(int userId);


    String getGetSessionID();

    String getAccountLoginKey();


    /**
     * Takes one SemanticColor constant, which carries its own config key string through getConfig.
     */
    String getSemanticColor(SemanticColor semanticColor);


    /**
     * Twelve getters follow, one per progress status name, each returning a color String.
     */
    String getGetProgressNotStartColor();

    String getGetProgressWaitingFormColor();

    String getGetProgressWaitingListColor();

    String getGetProgressWaitingApproveColor();

    String getGetProgressInProgressColor();

    String getGetProgressCompletedColor();

    String getGetProgressCanceledColor();

    String getGetProgressRejectColor();

    String getGetProgressFailedColor();

    String getGetProgressReSubmitColor();

    String getGetProgressExpiredColor();

    String getGetProgressVerifyingColor();

    /**
     * Returns an int rather than a boolean, unlike the other flags here, so callers compare a
     * number.
     */
    int getPoweredByEnable();

    String getPoweredByLogo();
    String getPoweredByRedirect();

    /**
     * Seven cache strings start here, and each one has a setter. All except the language list also
     * have a latest-update pair below.
     */
    String getFilterCategoryCache();

    String getFilterInstructorCache();

    String getFilterDepartmentCache();

    String getFilterProviderCache();

    String getHomeConfigCache();

    String getHomeMenuCache();

    String getLanguageList();

    void setFilterCategoryCache(String value);
    void setFilterInstructorCache(String value);


    void setFilterProviderCache(String value);

    void setHomeConfigCache(String value);

    void setHomeMenuCache(String value);

    void setLanguageList(String value);

    void setFilterDepartmentCache(String value);

    /**
     * Each latest-update getter matches one cache or saved payload. Dict and config have no cache
     * getter but are written through saveDict and saveConfigJson.
     */
    String getLatestUpdateFilterCategory();

    String getLatestUpdateFilterInstructor();

    String getLatestUpdateFilterProvider();

    String getLatestUpdateFilterDepartment();

    String getLatestUpdateHomeConfig();

    String getLatestUpdateHomeMenu();

    String getLatestUpdateDict();

    String getLatestUpdateConfig();

    void setLatestUpdateFilterCategory(String value);
    void setLatestUpdateFilterInstructor(String value);

    void setLatestUpdateFilterDepartment(String value);

    void setLatestUpdateFilterProvider(String value);

    void setLatestUpdateHomeConfig(String value);

    void setLatestUpdateHomeMenu(String value);

    void setLatestUpdateDict(String value);

    void setLatestUpdateConfig(String value);

    boolean getGetAssessCompetencyIsEnable();

    String getNotificationColor();


    int getDaysAfterInDays();


    String getGlobalColorPrimary();

    String getGlobalColorSecondary();

    String getGlobalColorTertiary();

    String getContentPublicLearningColor();

    boolean getGetTeamLearningTabIsEnable();

    boolean getGetTeamInSightTabIsEnable();

    boolean getGetLearningPlaylistIsEnable();

    boolean getGetIsQuestBadge();

    boolean getGetEnableCompetencyValue();
    boolean getGetIsQuestChallengeCriteria();

    boolean getGetFeatureCustomData();

    /**
     * Twelve search tabs each have an enable flag and an int sort value, read separately.
     */
    boolean isSearchCourseEnable();

    int getSearchCourseTabSort();

    boolean isSearchExamEnable();

    int getSearchExamTabSort();

    boolean isSearchSurveyEnable();

    int getSearchSurveyTabSort();

    boolean isSearchActivityEnable();

    int getSearchActivityTabSort();

    boolean isSearchPublicLearningEnable();

    int getSearchPublicLearningTabSort();

    boolean isSearchLiveEnable();

    int getSearchLiveTabSort();

    boolean isSearchExTrainingEnable();

    int getSearchExTrainingTabSort();

    boolean isSearchLearningPathEnable();

    int getSearchLearningPathTabSort();


    boolean isSearchContentProgramEnable();

    int getSearchContentProgramTabSort();

    boolean isSearchEventEnable();

    int getSearchEventTabSort();

    boolean isSearchEventProgramEnable();

    int getSearchEventProgramTabSort();


    boolean isSearchLearningContentEnable();

    int getSearchLearningContentTabSort();

    /**
     * Instructor and provider tabs have a sort value but no enable flag.
     */
    int getSearchInstructorTabSort();

    int getSearchProviderTabSort();


    String getGetCompetencyValue();
    /**
     * The only list-valued getter besides the locale.
     */
    List<String> getGetLibraryDashboardList();

    boolean getProfileIsTeamDashBoard();

    /**
     * Read-write, paired with getProfileIsTeamDashBoard.
     */
    void setProfileIsTeamDashBoard(boolean teamDashBoard);

    boolean isGrowCompetencyIsEnable();

    boolean isGrowPlanIsEnable();

    boolean isPeopleCapabilityIsEnable();

    boolean isGrowEquivalentVersion4Enable();




    boolean getGetIdentificationIsEnabled();

    boolean getGetIdentificationTypePhotoDisplay();

    boolean getGetIdentificationStoreImageLoginIsEnabled();

    boolean getGetGamificationIsEnable();

    boolean isValidateBlinkIsEnable();

    boolean isDynamicCardIsEnable();

    boolean getGetRequestFormLearnerAccommodationFeeIsEnable();

    boolean getGetRequestFormLearnerAllowanceFeeEnable();

    boolean getGetRequestFormLearnerApparelFeeEnable();

    boolean getGetConfigExploreisEnable();
    boolean getGetConfigLearningMaterialAutoPlayIsEnabled();

    boolean isExchangeRateBotIsEnable();

    boolean isAccountEmailConfirmIsEnable();

    boolean isPreviewGIF();

    boolean isPreviewSticker();

    /**
     * Preview GIF and sticker flags are read-write, and so is the recent-emoji string.
     */
    void setPreviewGIF(boolean value);

    void setPreviewSticker(boolean value);

    String getEmojiRecent();

    void setEmojiRecent(String value);

    String getGetContentColorCourse();

    String getGetContentColorTest();

    String getGetContentColorSurvey();

    String getGetContentColorAudio();

    String getGetContentColorVdo();

    String getGetContentColorVdoExternal();

    String getGetContentColorDocument();

    String getGetContentColorFlashCard();

    String getGetContentColorClass();

    String getGetContentColorLearningPath();

    String getGetContentColorActivity();

    String getGetContentColorArticle();

    String getGetContentColorOnboard();

    boolean isEnableHomeMenuCategory();

    boolean isEnableHomeMenuTalsazoContent();

    boolean isEnableHomeMenuClass();

    boolean isEnableHomeMenuCourse();

    boolean isEnableHomeMenuLearningMaterial();

    boolean isEnableHomeMenuLearningPlaylist();

    boolean isEnableHomeMenuLearningRequest();

    boolean isEnableHomeMenuPublicLearning();

    boolean isEnableHomeMenuLearningPath();

    boolean isEnableHomeMenuLive();

    boolean isEnableHomeMenuPlay();

    boolean isEnableHomeMenuProvider();

    boolean isEnableHomeMenuConiclex();

    boolean isEnableKms();

    boolean isMainMenuMore();

    String getDateTimeGetNewsUpdate();

    /**
     * The news-update date-time is kept as a String with no format fixed here. The FCM token
     * beside it is also read-write.
     */
    void setDateTimeGetNewsUpdate(String value);

    String getFcmToken();

    void setFcmToken(String value);

    int getRequestFormProcessDuration();

    boolean isRequestFormValidation();

    boolean isRequestFormWithholdingTaxIsEnable();

    boolean isRequestFormAdditionalExpenseIsEnable();

    String getGetHeaderBackgroundColor();
    String getGetHeaderTitleColor();
    String getGetHeaderTextColor();

    String getGetButtonWaitingColor();

    String getGetButtonDisableColor();

    /**
     * Two upload size limits as doubles. The interface does not state their units.
     */
    double getGetLimitUploadFileSize10MB();

    double getGetLimitUploadFileSize();

    boolean isGradingEnabled();
    boolean isEnabledCommoChat();
    boolean isEnabledCommoDirectory();
    boolean isVimeoEnabled();

    boolean isProviderIsEnabled();

    boolean isMaterialVideoIsEnabled();

    boolean isMaterialAudioIsEnabled();

    boolean isMaterialDocumentIsEnabled();

    boolean isMaterialArticleIsEnabled();

    boolean isMaterialFlashCardIsEnabled();

    boolean isMaterialExternalVideoIsEnabled();

    boolean isShowContent();

    boolean isEcosystemEnabled();

    boolean isShowQrAssessmentClass();

    boolean isBorrowBookEnabled();

    boolean isGrowPlanEnable();

    boolean isShowChat();

    String getGetLabelFullColor();

    String getGetLabelEnrolledColor();

    String getGetLabelAssignedColor();

    String getGetLabelOpenToEnrollColor();

    String getGetLabelEndToEnrollColor();

    String getGetLabelCanceledColor();

    String getGetLabelOngoingColor();

    String getGetLabelUpcomingColor();

    String getGetLabelEndedColor();

    String getGetLabelNewColor();

    String getGetLiveColor();

    boolean isAccessLogin();

    /**
     * Access-login and creator flags are the only other read-write booleans in this group.
     */
    void setAccessLogin(boolean value);

    boolean isCreator();

    void setCreator(boolean value);

    boolean isCommoPackageCreateNewRoom();

    String getLogo();

    boolean isEnableCapability();

    boolean getEnableCompetency();

    /**
     * Write-only: no getter for the base URL path is declared.
     */
    void setClusterBaseUrlPath(String clusterBaseUrlPath);

    void setCSRFToken(String csrfToken);

    /**
     * Write-only: no matching getter is declared.
     */
    void setContentAssessMandatoryClose(String close);

    boolean isAssessChoiceGradeEnable();

    boolean getGetConfigForceRedirectCourse();

    String getGetConfigForceRedirectCourseValue();

    boolean getGetConfigLearningMaterialExternalDownloadIsEnable();

    String getGetConfigKeyPage8();
}
