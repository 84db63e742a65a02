package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.talsazo.hrd.BR;
import com.talsazo.hrd.R;
import com.talsazo.hrd.databinding.ActivityMaterialExternalPreviewBindingImpl;
import com.talsazo.hrd.databinding.ActivityMaterialPreviewDocumentBindingImpl;
import com.talsazo.hrd.databinding.DialogAddECertificateBindingImpl;
import com.talsazo.hrd.databinding.ItemAccountListBindingImpl;
import com.talsazo.hrd.databinding.ItemPassScoreBindingImpl;
import com.talsazo.hrd.databinding.ToolbarCloseLayoutBindingImpl;
import com.talsazo.hrd.databinding.ViewCardMyMaterialListBindingImpl;
import com.talsazo.hrd.databinding.ViewFragmentECertificateTopicBindingImpl;
import com.talsazo.hrd.databinding.ViewToolbarCloseLayoutBindingImpl;
import com.talsazo.hrd.databinding.ViewToolbarLayoutBindingImpl;
import com.talsazo.hrd.databinding.ViewUploadDocumentBindingImpl;

/**
 * The mapper DataBindingUtil loads by name: it creates the generated binding of each data-binding layout from
 * the layout id, after checking the tag that the layout root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseArray<String> BR_NAMES = new SparseArray<>();

  static {
    BR_NAMES.put(BR._all, "_all");
    BR_NAMES.put(BR.viewModel, "viewModel");
    BR_NAMES.put(BR.viewModelData, "viewModelData");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (layoutId) {
      case R.layout.activity_material_external_preview:
        if ("layout/activity_material_external_preview_0".equals(tag)) {
          return new ActivityMaterialExternalPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_material_external_preview is invalid. Received: " + tag);
      case R.layout.activity_material_preview_document:
        if ("layout/activity_material_preview_document_0".equals(tag)) {
          return new ActivityMaterialPreviewDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_material_preview_document is invalid. Received: " + tag);
      case R.layout.dialog_add_e_certificate:
        if ("layout/dialog_add_e_certificate_0".equals(tag)) {
          return new DialogAddECertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_e_certificate is invalid. Received: " + tag);
      case R.layout.item_account_list:
        if ("layout/item_account_list_0".equals(tag)) {
          return new ItemAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
      case R.layout.item_pass_score:
        if ("layout/item_pass_score_0".equals(tag)) {
          return new ItemPassScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_score is invalid. Received: " + tag);
      case R.layout.toolbar_close_layout:
        if ("layout/toolbar_close_layout_0".equals(tag)) {
          return new ToolbarCloseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_close_layout is invalid. Received: " + tag);
      case R.layout.view_card_my_material_list:
        if ("layout/view_card_my_material_list_0".equals(tag)) {
          return new ViewCardMyMaterialListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_my_material_list is invalid. Received: " + tag);
      case R.layout.view_fragment_e_certificate_topic:
        if ("layout/view_fragment_e_certificate_topic_0".equals(tag)) {
          return new ViewFragmentECertificateTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fragment_e_certificate_topic is invalid. Received: " + tag);
      case R.layout.view_toolbar_close_layout:
        if ("layout/view_toolbar_close_layout_0".equals(tag)) {
          return new ViewToolbarCloseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_close_layout is invalid. Received: " + tag);
      case R.layout.view_toolbar_layout:
        if ("layout/view_toolbar_layout_0".equals(tag)) {
          return new ViewToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_layout is invalid. Received: " + tag);
      case R.layout.view_upload_document:
        if ("layout/view_upload_document_0".equals(tag)) {
          return new ViewUploadDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_document is invalid. Received: " + tag);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_material_external_preview_0":
        return R.layout.activity_material_external_preview;
      case "layout/activity_material_preview_document_0":
        return R.layout.activity_material_preview_document;
      case "layout/dialog_add_e_certificate_0":
        return R.layout.dialog_add_e_certificate;
      case "layout/item_account_list_0":
        return R.layout.item_account_list;
      case "layout/item_pass_score_0":
        return R.layout.item_pass_score;
      case "layout/toolbar_close_layout_0":
        return R.layout.toolbar_close_layout;
      case "layout/view_card_my_material_list_0":
        return R.layout.view_card_my_material_list;
      case "layout/view_fragment_e_certificate_topic_0":
        return R.layout.view_fragment_e_certificate_topic;
      case "layout/view_toolbar_close_layout_0":
        return R.layout.view_toolbar_close_layout;
      case "layout/view_toolbar_layout_0":
        return R.layout.view_toolbar_layout;
      case "layout/view_upload_document_0":
        return R.layout.view_upload_document;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BR_NAMES.get(id);
  }
}
