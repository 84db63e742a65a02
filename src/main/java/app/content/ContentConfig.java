/*
 * Holds fixed string lists of content codes, dashboard sections and link prefixes, plus a
 * following-type range and one mutable timestamp, all set once in the static initializer. The
 * public uppercase fields and the instance getters hand out the very same ArrayList objects, so an
 * add or remove through either path is seen by every reader. checkLastTime is the only value that
 * changes after class loading, through setCheckLastTime.
 */
package app.content;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Holder of fixed content-code lists. All fields are static; instance gives access to them
 * through the getters.
 */
public final class ContentConfig {
  /**
   * Assigned as the last step of the static block, after every list and the range are already set.
   */
  public static final ContentConfig instance;

  /**
   * Three codes: the flashcard type plus the internal and external learning-material flash_card
   * codes.
   */
  private static final ArrayList flashcardCodes;

  /**
   * Includes material.pdf, which also sits in both learning-material lists.
   */
  private static final ArrayList documentCodes;

  /**
   * Eighteen codes; every internal learning_material code has a matching external one.
   */
  private static final ArrayList learningMaterialCodes;

  /**
   * Same order as learningMaterialCodes minus material.article and the internal and external
   * article codes, fifteen in all.
   */
  private static final ArrayList learningMaterialCodesWithoutArticle;

  /**
   * Starts at zero until setCheckLastTime is called; being static, one value is shared by every
   * caller in the process.
   */
  private static long checkLastTime;

  /**
   * Ten dashboard section keys, kept in the order given.
   */
  private static final ArrayList dashboardPriorityList;

  /**
   * Covers 1 and 2, since both bounds of an IntRange are included.
   */
  private static final IntRange followingTypeRange;

  /**
   * Typed Void and set to null, so getFOLLOW_TYPE_NOT_FOLLOW always returns null.
   */
  private static final Void noFollowType;

  /**
   * Mixes bare path words with one full path and some query-style keys; class appears twice in
   * this list.
   */
  private static final ArrayList deeplinkPrefixes;

  /**
   * Thirteen prefixes, hyphenated the same way as the matching entries in deeplinkPrefixes.
   */
  private static final ArrayList gamiContentPrefixes;

  /** The lists Kotlin callers read as ContentConfig.X; the same lists the getters return. */
  public static final ArrayList<String> CONTENT_CODE_GROUP_LEARNING_MATERIAL;

  public static final ArrayList<String> CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE;

  public static final ArrayList<String> SUPPORT_DEEPLINK_PREFIX_LIST;

  public static final ArrayList<String> SUPPORT_GAMI_CONTENT_PREFIX_LIST;

  public static final ArrayList<String> DEFAULT_DASHBOARD_PRIORITY_LIST;

  public static final IntRange FOLLOWING_TYPE;

  private ContentConfig() {
  }

  public final ArrayList<String> getCONTENT_CODE_DOCUMENT() {
    return documentCodes;
  }

  public final ArrayList<String> getCONTENT_CODE_FLASHCARD() {
    return flashcardCodes;
  }

  public final ArrayList<String> getCONTENT_CODE_GROUP_LEARNING_MATERIAL() {
    return learningMaterialCodes;
  }

  public final ArrayList<String> getCONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE() {
    return learningMaterialCodesWithoutArticle;
  }

  public final long getCheckLastTime() {
    return checkLastTime;
  }

  public final ArrayList<String> getDEFAULT_DASHBOARD_PRIORITY_LIST() {
    return dashboardPriorityList;
  }

  public final IntRange getFOLLOWING_TYPE() {
    return followingTypeRange;
  }

  public final Void getFOLLOW_TYPE_NOT_FOLLOW() {
    return noFollowType;
  }

  public final ArrayList<String> getSUPPORT_DEEPLINK_PREFIX_LIST() {
    return deeplinkPrefixes;
  }

  public final ArrayList<String> getSUPPORT_GAMI_CONTENT_PREFIX_LIST() {
    return gamiContentPrefixes;
  }

  public final void setCheckLastTime(long time) {
    checkLastTime = time;
  }

  static {
    noFollowType = null;
    flashcardCodes = CollectionsKt.arrayListOf("flashcard.flashcard", "internal.learning_material.flash_card", "external.learning_material.flash_card");
    documentCodes = CollectionsKt.arrayListOf("internal.learning_material.document", "external.learning_material.document", "material.pdf");
    learningMaterialCodes = CollectionsKt.arrayListOf("video.video", "audio.audio", "material.pdf", "material.article", "video.external", "flashcard.flashcard", "internal.learning_material.external_video", "external.learning_material.external_video", "internal.learning_material.audio", "external.learning_material.audio", "internal.learning_material.document", "external.learning_material.document", "internal.learning_material.article", "external.learning_material.article", "internal.learning_material.flash_card", "external.learning_material.flash_card", "internal.learning_material.video", "external.learning_material.video");
    learningMaterialCodesWithoutArticle = CollectionsKt.arrayListOf("video.video", "audio.audio", "material.pdf", "video.external", "flashcard.flashcard", "internal.learning_material.external_video", "external.learning_material.external_video", "internal.learning_material.audio", "external.learning_material.audio", "internal.learning_material.document", "external.learning_material.document", "internal.learning_material.flash_card", "external.learning_material.flash_card", "internal.learning_material.video", "external.learning_material.video");
    dashboardPriorityList = CollectionsKt.arrayListOf("profile", "content_duration", "continue_learning", "material", "transaction", "progress", "content_provider_summary", "gamification", "competency", "session");
    gamiContentPrefixes = CollectionsKt.arrayListOf("video", "audio", "article", "external-video", "document", "flash-card", "course", "class", "learning-path", "onboard", "activity", "test", "survey");
    deeplinkPrefixes = CollectionsKt.arrayListOf("error", "news", "public-request", "external-training", "course", "class", "learning-program", "learning-path", "pathway", "class-program", "live", "survey", "activity", "test", "onboard", "public-learning", "provider", "instructor", "learning-material", "video", "audio", "article", "external-video", "document", "flash-card", "profile", "online", "schedule", "class", "admin", "learning-playlist", "tag", "is_schedule", "is_coniclex", "next", "category", "/account/sso/validate/", "redirect_path", "token");
    followingTypeRange = new IntRange(1, 2);
    // Each public field is assigned the already built backing object, so field and getter return
    // the identical list or range, not a copy.
    CONTENT_CODE_GROUP_LEARNING_MATERIAL = learningMaterialCodes;
    CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE = learningMaterialCodesWithoutArticle;
    SUPPORT_DEEPLINK_PREFIX_LIST = deeplinkPrefixes;
    SUPPORT_GAMI_CONTENT_PREFIX_LIST = gamiContentPrefixes;
    DEFAULT_DASHBOARD_PRIORITY_LIST = dashboardPriorityList;
    FOLLOWING_TYPE = followingTypeRange;
    instance = new ContentConfig();
  }
}
