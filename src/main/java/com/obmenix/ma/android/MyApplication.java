package com.obmenix.ma.android;

import android.app.Application;

import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.dagger.common.components.ApplicationComponent;
import com.obmenix.ma.android.dagger.common.components.DaggerApplicationComponent;
import com.obmenix.ma.android.dagger.common.components.DaggerNetworkComponent;
import com.obmenix.ma.android.dagger.common.components.NetworkComponent;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.common.modules.DedicatedAppModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.rating.RatingHandler;
import com.obmenix.ma.android.rating.rules.BootRule;
import com.obmenix.ma.android.rating.rules.DontBotherMeRule;
import com.obmenix.ma.android.rating.rules.OncePerDayRule;
import com.obmenix.ma.android.rating.rules.ReportsRule;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * The application object: builds the dependency graphs, registers the rating rules and counts the
 * app start, and keeps the report and issue models shared by the screens.
 */
public class MyApplication extends Application {

    /**
     * Set first thing in onCreate, for code that has no Context at hand.
     */
    public static MyApplication instance;

    private static ReportModel reportModel = new ReportModel();
    private static IssueModel issueModel = new IssueModel();

    @Inject RatingHandler obmeNixRatingHandler;

    private ApplicationComponent applicationComponent;
    private NetworkComponent networkComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        buildComponents();
        applicationComponent.inject(this);

        obmeNixRatingHandler.setRules(Arrays.asList(
                new BootRule(),
                new ReportsRule(),
                new OncePerDayRule(),
                new DontBotherMeRule()));
        obmeNixRatingHandler.applyRule(BootRule.BOOT_RULE_NAME);
    }

    /**
     * Builds the application graph (once per process) and the network graph. Calling it again
     * rebuilds only the network graph, against the server URL now saved in UrlConfig; screens
     * injected afterwards get the new clients and services, while the bus, preferences, location
     * and rating handler stay the same objects.
     */
    public void buildComponents() {
        if (applicationComponent == null) {
            // No dedicated app settings are bundled with this build: the module carries null and
            // DedicatedAppManager falls back to its default.
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .dedicatedAppModule(new DedicatedAppModule(null))
                    .build();
        }

        networkComponent = DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule(UrlConfig.getBaseUrl(this)))
                .applicationComponent(applicationComponent)
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public NetworkComponent getNetworkComponent() {
        return networkComponent;
    }

    public static ReportModel getReportModel() {
        return reportModel;
    }

    public static IssueModel getIssueModel() {
        return issueModel;
    }
}
