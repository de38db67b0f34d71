package com.dravator.basic.dao.model.models;

import androidx.lifecycle.ViewModel;

/**
 * View model of the media account page; the page creates it through the new-instance factory and
 * holds no state in it.
 */
public class MediaDetailViewModel extends ViewModel {
}
