/*
 * Converts a SearchRoomResponse into a SearchRoomModel by mapping its four room lists (person,
 * group, enrollment and coordinator) element by element through RoomMapperKt.mapToDomain. A null
 * response or a null list gives an empty list for that slot, so a model is built even from partial
 * data. The lists reach the constructor in that fixed order.
 */
package com.talsazo.hrd.data.model.mapper;

import com.talsazo.hrd.data.model.response.commo.RoomResponse;
import com.talsazo.hrd.data.model.response.commo.SearchRoomResponse;
import com.talsazo.hrd.data.model.ui.RoomModel;
import com.talsazo.hrd.data.model.ui.SearchRoomModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchRoomMapperKt {
    public static final SearchRoomModel mapToDomain(SearchRoomResponse response) {
        List<RoomResponse> person;
        List<RoomModel> personList;
        // The null check and the assignment share one condition, so getPerson() is called only
        // once. For example, three person rooms give a three-element ArrayList.
        if (response != null && (person = response.getPerson()) != null) {
            // collectionSizeOrDefault returns the list's size here, since a List is a Collection;
            // the 10 applies only to iterables that are not Collections.
            personList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(person, 10));
            for (RoomResponse roomResponse : person) {
                personList.add(RoomMapperKt.mapToDomain(roomResponse));
            }
        } else {
            // This is Kotlin's read-only empty list, unlike the ArrayList built in the other
            // branch.
            personList = CollectionsKt.emptyList();
        }
        List<RoomResponse> group;
        List<RoomModel> groupList;
        if (response != null && (group = response.getGroup()) != null) {
            groupList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
            for (RoomResponse roomResponse : group) {
                groupList.add(RoomMapperKt.mapToDomain(roomResponse));
            }
        } else {
            groupList = CollectionsKt.emptyList();
        }
        List<RoomResponse> enrollment;
        List<RoomModel> enrollmentList;
        if (response != null && (enrollment = response.getEnrollment()) != null) {
            enrollmentList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(enrollment, 10));
            for (RoomResponse roomResponse : enrollment) {
                enrollmentList.add(RoomMapperKt.mapToDomain(roomResponse));
            }
        } else {
            enrollmentList = CollectionsKt.emptyList();
        }
        List<RoomResponse> coordinator;
        List<RoomModel> coordinatorList;
        // The same pattern is used for each of the four lists. For example, a response with a null
        // coordinator list still yields a model whose fourth list is empty.
        if (response != null && (coordinator = response.getCoordinator()) != null) {
            coordinatorList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coordinator, 10));
            for (RoomResponse roomResponse : coordinator) {
                coordinatorList.add(RoomMapperKt.mapToDomain(roomResponse));
            }
        } else {
            coordinatorList = CollectionsKt.emptyList();
        }
        return new SearchRoomModel(personList, groupList, enrollmentList, coordinatorList);
    }
}
