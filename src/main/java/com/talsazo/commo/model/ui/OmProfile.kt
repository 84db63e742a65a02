package com.talsazo.commo.model.ui

import com.talsazo.core.model.response.Profile

/**
 * Also works on a null receiver: the result then has id 0, false flags and null fields.
 */
fun OmProfile?.mapToProfile() = Profile(
    this?.id ?: 0,
    this?.code,
    this?.firstName,
    this?.lastName,
    "${this?.firstName ?: ""} ${this?.lastName ?: ""}",
    this?.email,
    this?.phonePhoneNumber,
    this?.image,
    this?.imageUrl,
    this?.departmentName ?: this?.department,
    this?.positionName,
    this?.dateJoin,
    this?.isActive,
    this?.username,
    this?.payload,
    this?.isForceResetPassword ?: false,
    acceptedDataConsent = this?.isAcceptedDataConsent ?: false,
    acceptedPrivacy = this?.isAcceptedPrivacy ?: false,
    acceptedTerm = this?.isAcceptedTerm ?: false,
    isTeamDashboard = this?.isTeamDashboard ?: false,
    isStaff = this?.isStaff ?: false,
    learningPathView = this?.learningPathView,
    abilities = this?.abilities,
    isAdmin = this?.isAdmin ?: false,
    isEditPocketExpense = this?.isEditPocketExpense,
    isEditRoomExpense = this?.isEditRoomExpense,
    isEditClothesExpense = this?.isEditClothesExpense,
    roomExpense = this?.roomExpense,
    pocketExpense = this?.pocketExpense,
    clothesExpense = this?.clothesExpense,
    currency = this?.currency
)
