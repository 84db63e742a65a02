/*
 * Flattens a possibly null OmProfile into a Profile, guarding every read with a null check on
 * omProfile. A null input still yields a Profile, with id 0, a full name of a single space, false
 * for seven flags and null for the other fields. The seven flags (force reset, three acceptances,
 * team dashboard, staff and admin) default to false when absent. is_active, the edit permissions,
 * the expenses and the other objects stay nullable.
 */
package com.talsazo.hrd.data.model.response.success.account;

public final class OmProfileKt {
    public static final Profile mapToProfile(OmProfile omProfile) {
        // This fallback is used only for the missing name parts inside the full name.
        String string = "";
        Integer id = omProfile == null ? null : omProfile.getId();
        // A missing id becomes 0.
        int profile_id = id != null ? id.intValue() : 0;
        String code = omProfile == null ? null : omProfile.getCode();
        StringBuilder builder = new StringBuilder();
        String firstName = omProfile == null ? null : omProfile.getFirstName();
        // The full name is the first name, a space, then the last name. For example, first "Jo"
        // with a null last name gives "Jo ", and two null names give " ".
        StringBuilder append = builder.append(firstName != null ? firstName : string).append(' ');
        String lastName = omProfile == null ? null : omProfile.getLastName();
        String full_name = append.append(lastName != null ? lastName : string).toString();
        // The names are read again without the fallback, so the separate first and last name
        // fields stay null when absent, even though the full name used empty strings.
        String first_name = omProfile == null ? null : omProfile.getFirstName();
        String last_name = omProfile == null ? null : omProfile.getLastName();
        String email = omProfile == null ? null : omProfile.getEmail();
        String phone_number = omProfile == null ? null : omProfile.getPhonePhoneNumber();
        String image = omProfile == null ? null : omProfile.getImage();
        String image_url = omProfile == null ? null : omProfile.getImageUrl();
        String department_name = omProfile == null ? null : omProfile.getDepartmentName();
        // The department name is preferred; getDepartment() is consulted only when it is null.
        String department = department_name == null ? omProfile == null ? null : omProfile.getDepartment() : department_name;
        String position = omProfile == null ? null : omProfile.getPositionName();
        String joined_at = omProfile == null ? null : omProfile.getDateJoin();
        Boolean is_active = omProfile == null ? null : omProfile.isActive();
        String username = omProfile == null ? null : omProfile.getUsername();
        String payload = omProfile == null ? null : omProfile.getPayload();
        Boolean is_force_reset_password = omProfile == null ? null : omProfile.isForceResetPassword();
        // A missing flag becomes false, and Boolean.valueOf below re-boxes it, so these Profile
        // arguments are never null.
        boolean force_reset_password = is_force_reset_password != null ? is_force_reset_password.booleanValue() : false;
        Boolean is_accepted_data_consent = omProfile == null ? null : omProfile.isAcceptedDataConsent();
        boolean accepted_data_consent = is_accepted_data_consent != null ? is_accepted_data_consent.booleanValue() : false;
        Boolean is_accepted_privacy = omProfile == null ? null : omProfile.isAcceptedPrivacy();
        boolean accepted_privacy = is_accepted_privacy != null ? is_accepted_privacy.booleanValue() : false;
        Boolean is_accepted_term = omProfile == null ? null : omProfile.isAcceptedTerm();
        boolean accepted_term = is_accepted_term != null ? is_accepted_term.booleanValue() : false;
        Boolean is_team_dashboard = omProfile == null ? null : omProfile.isTeamDashboard();
        boolean team_dashboard = is_team_dashboard != null ? is_team_dashboard.booleanValue() : false;
        Boolean is_staff = omProfile == null ? null : omProfile.isStaff();
        boolean staff = is_staff != null ? is_staff.booleanValue() : false;
        Integer learning_path_view = omProfile == null ? null : omProfile.getLearningPathView();
        Abilities abilities = omProfile == null ? null : omProfile.getAbilities();
        Boolean is_admin = omProfile == null ? null : omProfile.isAdmin();
        boolean admin = is_admin != null ? is_admin.booleanValue() : false;
        Boolean edit_pocket_expense = omProfile == null ? null : omProfile.isEditPocketExpense();
        Boolean edit_room_expense = omProfile == null ? null : omProfile.isEditRoomExpense();
        Boolean edit_clothes_expense = omProfile == null ? null : omProfile.isEditClothesExpense();
        Double room_expense = omProfile == null ? null : omProfile.getRoomExpense();
        Double clothes_expense = omProfile == null ? null : omProfile.getClothesExpense();
        Double pocket_expense = omProfile == null ? null : omProfile.getPocketExpense();
        String currency = omProfile == null ? null : omProfile.getCurrency();
        // Arguments are positional. Nulls fill the 17th and 23rd slots, and the expenses are
        // passed as room, pocket, clothes, so any change must follow Profile's parameter order.
        // The last three arguments are constants, not values from omProfile.
        Profile profile = new Profile(profile_id, code, first_name, last_name, full_name, email, phone_number, image, image_url, department, position, joined_at, is_active, username, payload, Boolean.valueOf(force_reset_password), null, Boolean.valueOf(accepted_data_consent), Boolean.valueOf(accepted_privacy), Boolean.valueOf(accepted_term), Boolean.valueOf(team_dashboard), Boolean.valueOf(staff), null, learning_path_view, abilities, Boolean.valueOf(admin), edit_pocket_expense, edit_room_expense, edit_clothes_expense, room_expense, pocket_expense, clothes_expense, currency, 4259840, 0, null);
        return profile;
    }
}
