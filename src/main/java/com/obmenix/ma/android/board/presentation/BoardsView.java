/*
 * Operations the boards presenter drives on its screen: toggling progress, rendering a
 * BoardViewModel, showing a load error, and handling a URL or phone number chosen from a board
 * button.
 */
package com.obmenix.ma.android.board.presentation;

import com.obmenix.ma.android.board.domain.BoardViewModel;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

public interface BoardsView {

    void showProgress();
    void hideProgress();
    void renderViewModel(final BoardViewModel viewModel);
    void showError(final RetrofitException exception);
    void onButtonClickWebview(String url);
    void onButtonClickPhoneNumber(String number);
    void onButtonClickBrowser(String url);
}
