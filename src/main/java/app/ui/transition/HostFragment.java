package app.ui.transition;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.ProgressBarManager;
import androidx.leanback.util.StateMachine;

/**
 * Base of the screens' fragments: runs the entrance transition through its state machine, shows
 * the progress bar while the entrance is prepared, and while resumed hands the broadcasts that
 * match intentFilter to onReceive.
 */
public class HostFragment extends Fragment {
    public final StateMachine stateMachine = new StateMachine();
    public final StateMachine.State startState = new StateMachine.State("START", true, false);
    public final StateMachine.State entranceInitState = new StateMachine.State("ENTRANCE_INIT");
    public final StateMachine.Condition entranceNotSupported = new ConditionCheckAction(this, "EntranceTransitionNotSupport");
    public final StateMachine.State entrancePreparedState = new ShowProgressAction(this, "ENTRANCE_ON_PREPARED", true, false);
    public final StateMachine.State entranceViewPreparedState = new EntrancePrepareAction(this, "ENTRANCE_ON_PREPARED_ON_CREATEVIEW");
    public final StateMachine.State entrancePerformState = new PreDrawAction(this, "STATE_ENTRANCE_PERFORM");
    public final StateMachine.State entranceEndedState = new EntranceEndedAction(this, "ENTRANCE_ON_ENDED");
    public final StateMachine.State entranceCompleteState = new StateMachine.State("ENTRANCE_COMPLETE", true, false);
    public final StateMachine.Event createEvent = new StateMachine.Event("onCreate");
    public final StateMachine.Event createViewEvent = new StateMachine.Event("onCreateView");
    public final StateMachine.Event prepareEntranceEvent = new StateMachine.Event("prepareEntranceTransition");
    public final StateMachine.Event startEntranceEvent = new StateMachine.Event("startEntranceTransition");
    public final StateMachine.Event entranceEndEvent = new StateMachine.Event("onEntranceTransitionEnd");
    public final ProgressBarManager progressBarManager = new ProgressBarManager();
    public Object entranceTransition;
    public IntentFilter intentFilter;
    public final ReceiverAdapter receiver = new ReceiverAdapter(this);
    public boolean receiverRegistered;

    public void createStateMachineStates() {
        stateMachine.addState(startState);
        stateMachine.addState(entranceInitState);
        stateMachine.addState(entrancePreparedState);
        stateMachine.addState(entranceViewPreparedState);
        stateMachine.addState(entrancePerformState);
        stateMachine.addState(entranceEndedState);
        stateMachine.addState(entranceCompleteState);
    }

    public void createStateMachineTransitions() {
        stateMachine.addTransition(startState, entranceInitState, createEvent);
        stateMachine.addTransition(entranceInitState, entranceCompleteState, entranceNotSupported);
        stateMachine.addTransition(entranceInitState, entranceCompleteState, createViewEvent);
        stateMachine.addTransition(entranceInitState, entrancePreparedState, prepareEntranceEvent);
        stateMachine.addTransition(entrancePreparedState, entranceViewPreparedState, createViewEvent);
        stateMachine.addTransition(entrancePreparedState, entrancePerformState, startEntranceEvent);
        stateMachine.addTransition(entranceViewPreparedState, entrancePerformState);
        stateMachine.addTransition(entrancePerformState, entranceEndedState, entranceEndEvent);
        stateMachine.addTransition(entranceEndedState, entranceCompleteState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        createStateMachineStates();
        createStateMachineTransitions();
        stateMachine.start();
        super.onCreate(savedInstanceState);
        stateMachine.fireEvent(createEvent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateMachine.fireEvent(createViewEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (intentFilter != null && !receiverRegistered) {
            getActivity().registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onPause() {
        if (receiverRegistered) {
            getActivity().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onPause();
    }

    /**
     * A broadcast that matched intentFilter.
     */
    public void onReceive(Context context, Intent intent) {
    }

    public Object createEntranceTransition() {
        return null;
    }

    public void runEntranceTransition(Object transition) {
    }

    public void onEntranceTransitionPrepare() {
    }

    public void onEntranceTransitionStart() {
    }

    public void onEntranceTransitionEnd() {
    }
}
