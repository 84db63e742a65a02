/*
 * Gathers core drawable ids under the names the screens use, in groups: content-type icons from
 * the ic_content_ drawables, creation icons, error and maintenance images, placeholders and back
 * arrows.
 */
package app.di;

import com.talsazo.core.R;

/** Icons of the content types, the error screens and the toolbars, in the core R. */
public abstract class ContentIcons {
    public static final int icActivity = R.drawable.ic_content_activity;
    public static final int icArticle = R.drawable.ic_content_article;
    public static final int icAudio = R.drawable.ic_content_audio;
    public static final int icClass = R.drawable.ic_content_class;
    public static final int icContentDefault = R.drawable.ic_content_default;
    public static final int icContentProgram = R.drawable.ic_content_program;
    public static final int icCourse = R.drawable.ic_content_course;
    public static final int icDocument = R.drawable.ic_content_document;
    /**
     * icEventProgram uses the class_program drawable, not ic_content_program, which
     * icContentProgram holds.
     */
    public static final int icEventProgram = R.drawable.ic_content_class_program;
    public static final int icExternalCourse = R.drawable.ic_content_coniclex;
    public static final int icExternalTraining = R.drawable.ic_content_external_training;
    /**
     * icExternalVideo and icCreateExternalVideo hold the same id, ic_external_video, the one image
     * shared by the content and creation groups; changing one field splits them.
     */
    public static final int icExternalVideo = R.drawable.ic_external_video;
    public static final int icFlashCard = R.drawable.ic_content_flashcard;
    public static final int icLearningContent = R.drawable.ic_content_learning_content;
    public static final int icLearningPath = R.drawable.ic_content_learning_path;
    public static final int icLive = R.drawable.ic_content_live;
    public static final int icOnboard = R.drawable.ic_content_onboard;
    public static final int icSelectAll = R.drawable.ic_content_select_all;
    public static final int icSurvey = R.drawable.ic_content_survey;
    /**
     * icTest points at ic_content_exam; the field name and the drawable name differ.
     */
    public static final int icTest = R.drawable.ic_content_exam;
    public static final int icVideo = R.drawable.ic_content_video;
    /**
     * Creation icons use drawables outside the ic_content_ set, e.g. icCreateVideo is
     * ic_material_video while icVideo is ic_content_video.
     */
    public static final int icCreateAudio = R.drawable.ic_material_audio;
    public static final int icCreateDefault = R.drawable.ic_material;
    public static final int icCreateDocument = R.drawable.ic_document;
    public static final int icCreateExternalVideo = R.drawable.ic_external_video;
    public static final int icCreateFlashCard = R.drawable.ic_flashcard;
    public static final int icCreateVideo = R.drawable.ic_material_video;
    public static final int error400 = R.drawable.ic_error_400;
    public static final int error404 = R.drawable.ic_error_404;
    public static final int error500 = R.drawable.ic_error_500;
    public static final int error504 = R.drawable.ic_error_504;
    public static final int errorNetwork = R.drawable.ic_network_error;
    /**
     * The no-permission image is the 403 drawable; the other error fields are named by their
     * status code.
     */
    public static final int errorNoPermission = R.drawable.ic_error_403;
    public static final int serverMaintenance = R.drawable.ic_maintenance;
    public static final int PLACEHOLDER = R.drawable.ic_placeholder;
    public static final int videoPlaceholder = R.drawable.ic_content_video_youtube_empty;
    /**
     * BACK and BACK_V5 are two different arrows, ic_back and ic_back_arrow.
     */
    public static final int BACK = R.drawable.ic_back;
    public static final int BACK_V5 = R.drawable.ic_back_arrow;
}
