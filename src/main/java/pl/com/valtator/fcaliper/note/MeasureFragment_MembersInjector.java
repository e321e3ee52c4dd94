/*
 * Fills the three injected fields of a MeasureFragment from the providers given at creation.
 * injectMembers rejects a null fragment, then takes a value from each provider on every call and
 * assigns it directly, so these fields must stay non-private.
 */
package pl.com.valtator.fcaliper.note;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;

import javax.inject.Provider;

public final class MeasureFragment_MembersInjector implements MembersInjector<MeasureFragment> {
  private final Provider<WoodManager> sessionProvider;

  private final Provider<Bus> busProvider;

  private final Provider<PrefsState> woodDatabaseProvider;

  public MeasureFragment_MembersInjector(
      Provider<WoodManager> sessionProvider, Provider<Bus> busProvider, Provider<PrefsState> woodDatabaseProvider) {  
    // These asserts only run with Java assertions enabled; without them a null provider surfaces
    // as a NullPointerException at injection.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert woodDatabaseProvider != null;
    this.woodDatabaseProvider = woodDatabaseProvider;
  }

  public static MembersInjector<MeasureFragment> create(
      Provider<WoodManager> sessionProvider, Provider<Bus> busProvider, Provider<PrefsState> woodDatabaseProvider) {  
      return new MeasureFragment_MembersInjector(sessionProvider, busProvider, woodDatabaseProvider);
  }

  @Override
  public void injectMembers(MeasureFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // measureSession, bus and woodDatabase are all read in onViewCreated and onResume, so
    // injection must finish before those callbacks run.
    instance.measureSession = sessionProvider.get();
    instance.bus = busProvider.get();
    instance.woodDatabase = woodDatabaseProvider.get();
  }

  
}
