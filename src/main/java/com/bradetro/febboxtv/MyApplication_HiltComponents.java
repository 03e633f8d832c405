/*
 * Declares the application's dependency-injection component tree and how each level creates the
 * next. SingletonC is the root; its builder modules attach ActivityRetainedC and ServiceC,
 * ActivityRetainedC attaches ActivityC and ViewModelC, ActivityC attaches FragmentC and ViewC, and
 * FragmentC attaches ViewWithFragmentC. A child sees every binding of its ancestors but none of
 * its siblings', so the level a class is injected from decides which scoped objects it can reach.
 * Each level implements entry-point interfaces through which Hilt's component managers fetch a
 * child's builder, and injector interfaces that add inject methods for the Android classes living
 * at that level. The list of view models appears twice: once as key modules at the retained level
 * and once as binds modules in ViewModelC.
 */
package com.bradetro.febboxtv;

import com.bradetro.febboxtv.compose.ui.screens.download.ChooseDownloadLanguageViewModel_HiltModules;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDetailFragment_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDialogFragment_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicArtistDetailDialogFragment_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicFavoriteActivity_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDetailFragment_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDialogFragment_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicNewAddHisResActivity_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayDialogFragment_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicRecentDialogFragment_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicStationActivity_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicTagDetailDialogFragment_GeneratedInjector;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicTopTracksActivity_GeneratedInjector;
import com.bradetro.febboxtv.compose.vm.ArticleFilesViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.ChooseMovieDownloadFileViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.ContinueMediaListViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.DownloadViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.FestivalMediaListViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.GenreMediaListViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.HomeMediaListViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.MovieListDetailViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.MovieListScreenViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.MusicNowViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.SearchArticleViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.SearchResultViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.ShareLinkFilesViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.TheaterMediaListViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.TheaterRecommendMediaListViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicAlbumDetailViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicAlbumsViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicArtistDetailViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicFavoriteViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicListDetailViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicListViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicNewAddHisResViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicPlayScreenViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicRecentViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicStationViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicTagDetailViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicTopTracksViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.MusicViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.NextMusicsViewModel_HiltModules;
import com.bradetro.febboxtv.compose.vm.music.SimilarMusicsViewModel_HiltModules;
import com.bradetro.febboxtv.di.DataSourceModule;
import com.bradetro.febboxtv.di.DatabaseModule;
import com.bradetro.febboxtv.di.RepositoryModule;
import com.bradetro.febboxtv.service.MusicPlayService_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.ArticleFilesActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.ContinueMediaListActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.FestivalMediaListActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.GenreMediaListActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.HomeMediaListActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.MoreDirectoryFileActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.MovieDetailActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.MovieListActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.MovieListDetailActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.SearchActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.SearchArticleActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.ShareLinkFilesActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.TheaterMediaListActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.TvDownloadActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.activity.VideoPlayActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity_GeneratedInjector;
import com.bradetro.febboxtv.view.dialog.ChooseMovieDownloadFileDialog_GeneratedInjector;
import com.bradetro.febboxtv.view.dialog.ChooseQualityDialog_GeneratedInjector;
import com.bradetro.febboxtv.view.file.BaseFilePreviewFragment_GeneratedInjector;
import com.bradetro.febboxtv.view.fragment.SearchResultFragment2_GeneratedInjector;
import com.bradetro.febboxtv.view.page.SearchFragment_GeneratedInjector;
import com.bradetro.febboxtv.view.page.music.MusicFragment_GeneratedInjector;
import com.bradetro.febboxtv.view.page.theater.TheaterFragment_GeneratedInjector;
import com.bradetro.febboxtv.view.page.theater.TheaterViewModel_HiltModules;
import com.bradetro.febboxtv.vm.ChooseDownloadLocationViewModel_HiltModules;
import com.bradetro.febboxtv.vm.ChooseQualityViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Holds only nested declarations, seven subcomponent builder modules and eight component types,
 * and keeps no state of its own.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor stops the outer class from being instantiated; only its nested types
   * are meant to be used.
   */
  private MyApplication_HiltComponents() {
  }

  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC is a direct child of the root and every
   * activity, fragment, view and view model component descends from it.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC implements ActivityRetainedComponentBuilderEntryPoint, which is the route by
     * which this binding is reached when a retained component has to be built.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is a child of the retained
   * component and can use its bindings, including those from the lifecycle and saved-state handle
   * modules listed there.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes this builder through ActivityComponentBuilderEntryPoint, which it
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes the view model component a sibling of
   * ActivityC: view models can reach retained and singleton bindings but nothing activity-,
   * fragment- or view-scoped.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Reached through HiltViewModelFactory's wiring rather than an entry point on the parent; the
     * Builder type must keep extending ViewModelComponentBuilder for this binding to compile.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views attached directly to an activity get a component under that
   * activity's component.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * ActivityC exposes this builder through ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragment components inherit activity-scoped bindings as well as
   * retained and singleton ones.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * ActivityC exposes this builder through FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC rather than ActivityC, so views hosted inside a fragment get a
   * component that also sees fragment-scoped bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC exposes this builder through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component for application-lifetime bindings: the application context module plus the
   * app's data source, database and repository modules. Both Singleton annotations mark it, so a
   * binding scoped with either the jakarta or the javax variant is accepted here; Dagger rejects a
   * scoped binding whose scope no component in its chain carries. Only two builder modules are
   * installed, so its direct children are ActivityRetainedC and ServiceC, and the MyApplication
   * injector it implements means the application object is injected from this level.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DataSourceModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Besides the retained lifecycle and saved-state handle modules and the builders for ActivityC
   * and ViewModelC, this lists one KeyModule per view model. Every view model with a KeyModule
   * here has a matching BindsModule in ViewModelC, thirty-six each, so adding or removing a view
   * model means changing both lists together.
   */
  @Subcomponent(
      modules = {
          MusicListDetailViewModel_HiltModules.KeyModule.class,
          MovieListDetailViewModel_HiltModules.KeyModule.class,
          MusicNewAddHisResViewModel_HiltModules.KeyModule.class,
          MusicListViewModel_HiltModules.KeyModule.class,
          MusicArtistDetailViewModel_HiltModules.KeyModule.class,
          SearchArticleViewModel_HiltModules.KeyModule.class,
          MusicFavoriteViewModel_HiltModules.KeyModule.class,
          MusicViewModel_HiltModules.KeyModule.class,
          MusicStationViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          TheaterRecommendMediaListViewModel_HiltModules.KeyModule.class,
          ChooseDownloadLanguageViewModel_HiltModules.KeyModule.class,
          TvDownloadViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          MusicPlayScreenViewModel_HiltModules.KeyModule.class,
          ContinueMediaListViewModel_HiltModules.KeyModule.class,
          GenreMediaListViewModel_HiltModules.KeyModule.class,
          ChooseDownloadLocationViewModel_HiltModules.KeyModule.class,
          MusicTopTracksViewModel_HiltModules.KeyModule.class,
          NextMusicsViewModel_HiltModules.KeyModule.class,
          SearchResultViewModel_HiltModules.KeyModule.class,
          SimilarMusicsViewModel_HiltModules.KeyModule.class,
          MovieListScreenViewModel_HiltModules.KeyModule.class,
          HomeMediaListViewModel_HiltModules.KeyModule.class,
          MusicTagDetailViewModel_HiltModules.KeyModule.class,
          TheaterMediaListViewModel_HiltModules.KeyModule.class,
          MusicAlbumDetailViewModel_HiltModules.KeyModule.class,
          MusicRecentViewModel_HiltModules.KeyModule.class,
          MusicNowViewModel_HiltModules.KeyModule.class,
          MusicAlbumsViewModel_HiltModules.KeyModule.class,
          ChooseMovieDownloadFileViewModel_HiltModules.KeyModule.class,
          ChooseQualityViewModel_HiltModules.KeyModule.class,
          FestivalMediaListViewModel_HiltModules.KeyModule.class,
          ArticleFilesViewModel_HiltModules.KeyModule.class,
          ShareLinkFilesViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TheaterViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder through which Hilt creates this component; extending
    // ActivityRetainedComponentBuilder is what lets the @Binds in ActivityRetainedCBuilderModule
    // accept it.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level component holding Hilt's activity modules, the default view model factory
   * module and the builders for FragmentC and ViewC. Each *_GeneratedInjector interface it
   * implements adds the inject method for one activity, so those activities receive fields from
   * this component and may use activity-, retained- and singleton-scoped bindings. The entry
   * points let an activity obtain its default view model factory and the fragment and view
   * builders from its own component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MovieDetailActivity_GeneratedInjector,
      MovieListDetailActivity_GeneratedInjector,
      VideoPlayActivity_GeneratedInjector,
      MovieListActivity_GeneratedInjector,
      TheaterMediaListActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      TvDownloadActivity_GeneratedInjector,
      ImagePreviewActivity_GeneratedInjector,
      ShareLinkFilesActivity_GeneratedInjector,
      HomeMediaListActivity_GeneratedInjector,
      MusicNewAddHisResActivity_GeneratedInjector,
      MusicFavoriteActivity_GeneratedInjector,
      ContinueMediaListActivity_GeneratedInjector,
      SearchArticleActivity_GeneratedInjector,
      FestivalMediaListActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      MusicStationActivity_GeneratedInjector,
      ArticleFilesActivity_GeneratedInjector,
      MoreDirectoryFileActivity_GeneratedInjector,
      MusicTopTracksActivity_GeneratedInjector,
      GenreMediaListActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for ActivityC; ActivityCBuilderModule binds it to ActivityComponentBuilder, and it
    // can only be reached from an ActivityRetainedC.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          MusicListDetailViewModel_HiltModules.BindsModule.class,
          MovieListDetailViewModel_HiltModules.BindsModule.class,
          MusicNewAddHisResViewModel_HiltModules.BindsModule.class,
          MusicListViewModel_HiltModules.BindsModule.class,
          MusicArtistDetailViewModel_HiltModules.BindsModule.class,
          SearchArticleViewModel_HiltModules.BindsModule.class,
          MusicFavoriteViewModel_HiltModules.BindsModule.class,
          MusicViewModel_HiltModules.BindsModule.class,
          MusicStationViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          TheaterRecommendMediaListViewModel_HiltModules.BindsModule.class,
          ChooseDownloadLanguageViewModel_HiltModules.BindsModule.class,
          TvDownloadViewModel_HiltModules.BindsModule.class,
          MusicPlayScreenViewModel_HiltModules.BindsModule.class,
          ContinueMediaListViewModel_HiltModules.BindsModule.class,
          GenreMediaListViewModel_HiltModules.BindsModule.class,
          ChooseDownloadLocationViewModel_HiltModules.BindsModule.class,
          MusicTopTracksViewModel_HiltModules.BindsModule.class,
          NextMusicsViewModel_HiltModules.BindsModule.class,
          SearchResultViewModel_HiltModules.BindsModule.class,
          SimilarMusicsViewModel_HiltModules.BindsModule.class,
          MovieListScreenViewModel_HiltModules.BindsModule.class,
          HomeMediaListViewModel_HiltModules.BindsModule.class,
          MusicTagDetailViewModel_HiltModules.BindsModule.class,
          TheaterMediaListViewModel_HiltModules.BindsModule.class,
          MusicAlbumDetailViewModel_HiltModules.BindsModule.class,
          MusicRecentViewModel_HiltModules.BindsModule.class,
          MusicNowViewModel_HiltModules.BindsModule.class,
          MusicAlbumsViewModel_HiltModules.BindsModule.class,
          ChooseMovieDownloadFileViewModel_HiltModules.BindsModule.class,
          ChooseQualityViewModel_HiltModules.BindsModule.class,
          FestivalMediaListViewModel_HiltModules.BindsModule.class,
          ArticleFilesViewModel_HiltModules.BindsModule.class,
          ShareLinkFilesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          TheaterViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for ViewModelC, bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity; it lists no modules, so it adds only the view
   * scope on top of ActivityC's bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC, bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-level component whose only module adds the ViewWithFragmentC builder. Each
   * *_GeneratedInjector interface adds the inject method for one fragment or dialog class, and
   * DefaultViewModelFactories.FragmentEntryPoint lets a fragment get its view model factory from
   * here, so its view models still come from ViewModelC under the retained component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements BaseFilePreviewFragment_GeneratedInjector,
      ChooseQualityDialog_GeneratedInjector,
      MusicListDialogFragment_GeneratedInjector,
      MusicPlayDialogFragment_GeneratedInjector,
      SearchResultFragment2_GeneratedInjector,
      MusicArtistDetailDialogFragment_GeneratedInjector,
      MusicAlbumsDialogFragment_GeneratedInjector,
      MusicAlbumsDetailFragment_GeneratedInjector,
      MusicRecentDialogFragment_GeneratedInjector,
      TheaterFragment_GeneratedInjector,
      MusicFragment_GeneratedInjector,
      ChooseMovieDownloadFileDialog_GeneratedInjector,
      MusicListDetailFragment_GeneratedInjector,
      MusicTagDetailDialogFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder for FragmentC, bound to FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC, bound to ViewWithFragmentComponentBuilder by
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service-level component and direct child of SingletonC, so MusicPlayService, injected through
   * the interface implemented here, can use singleton bindings but nothing from the activity,
   * fragment or view model components.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MusicPlayService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder for ServiceC, bound to ServiceComponentBuilder and reached through the
     * ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
