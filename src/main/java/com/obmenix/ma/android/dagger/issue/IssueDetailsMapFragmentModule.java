/*
 * Empty Dagger module; the map subcomponent gets no bindings here.
 */
package com.obmenix.ma.android.dagger.issue;

@dagger.Module
public class IssueDetailsMapFragmentModule {


}
