package com.calvobex.findword.screens.main.presenter;

import com.calvobex.findword.domain.DefaultSubscriber;
import com.calvobex.findword.domain.usecase.IncreaseCoins;
import com.calvobex.findword.domain.usecase.GetCoins;
import com.calvobex.findword.domain.usecase.GetScore;
import com.calvobex.findword.domain.usecase.IncreaseScore;
import com.calvobex.findword.screens.main.menu.GameView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Loads and increases the number of coins and the score
 */
public final class GameStatsPresenter extends BasePresenter<GameView> {

    /**
     * Updates current score
     */
    private final IncreaseScore increaseScoreUseCase;

    /**
     * Updates number of coins
     */
    private final IncreaseCoins increaseCoinsUseCase;

    /**
     * Retrieves current score
     */
    private final GetScore getScoreUseCase;

    /**
     * Retrieves number of current coins
     */
    private final GetCoins getCoinsUseCase;

    public GameStatsPresenter(IncreaseScore increaseScoreUseCase, IncreaseCoins increaseCoinsUseCase,
                              GetScore getScoreUseCase, GetCoins getCoinsUseCase) {
        this.increaseScoreUseCase = increaseScoreUseCase;
        this.increaseCoinsUseCase = increaseCoinsUseCase;
        this.getScoreUseCase = getScoreUseCase;
        this.getCoinsUseCase = getCoinsUseCase;
    }

    /**
     * Increases score by one
     */
    public void increaseScore() {
        // The increment is fixed at one; the value delivered back is shown as the score.
        IncreaseScore.Params params = new IncreaseScore.Params(1);
        increaseScoreUseCase.execute(params, new DefaultSubscriber<Integer>() {

            @Override
            public void onSuccess(Integer value) {
                super.onSuccess(value);
                GameView view = getView();
                if (view != null) {
                    // Each result is pushed to the view only if it is still attached; a detached
                    // view drops the value silently.
                    view.showScore(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                GameView view = getView();
                if (view != null) {
                    // Every failure here reports only the exception message, which may be null if
                    // the throwable carries none.
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Increases number of coins
     * @param coinsValue number of coins which will be added to total coins number
     */
    public void increaseCoins(int coinsValue) {
        IncreaseCoins.Params params = new IncreaseCoins.Params(coinsValue);
        increaseCoinsUseCase.execute(params, new DefaultSubscriber<Integer>() {

            @Override
            public void onSuccess(Integer value) {
                super.onSuccess(value);
                GameView view = getView();
                if (view != null) {
                    // The coin total from this use case is shown through showCoins, the same call
                    // that loadCoins uses, so both paths render coins in one place.
                    view.showCoins(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                GameView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Retrieves current score
     */
    public void loadScore() {
        // EmptyParams.INSTANCE is shared, so the loaders need no per-call parameters.
        getScoreUseCase.execute(GetScore.EmptyParams.INSTANCE, new DefaultSubscriber<Integer>() {

            @Override
            public void onSuccess(Integer value) {
                super.onSuccess(value);
                GameView view = getView();
                if (view != null) {
                    view.showScore(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                GameView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Loads number of coins
     */
    public void loadCoins() {
        getCoinsUseCase.execute(GetCoins.EmptyParams.INSTANCE, new DefaultSubscriber<Integer>() {

            @Override
            public void onSuccess(Integer value) {
                super.onSuccess(value);
                GameView view = getView();
                if (view != null) {
                    // Keep in step with increaseCoins, which renders through the same showCoins
                    // call.
                    view.showCoins(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                GameView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
