package unitTest;

import rms.output.print.SystemOutPrint;
import rms.test.Tester;
import rms.test.exception.VerificationException;

import unitTest.admin.AdminTests;

import unitTest.debug.arena.DebugArenaTests;
import unitTest.debug.editor.EditorTests;
import unitTest.effect.smooth.SmootherTests;
import unitTest.game.entity.EntityTests;
import unitTest.game.entity.behaviour.EntityBehaviourTests;
import unitTest.game.flow.GameFlowTests;
import unitTest.game.ui.displayer.ValueDisplayerTests;
import unitTest.game.ui.window.GameWindowsTests;
import unitTest.language.LanguageTests;
import unitTest.logic.comparator.ComparatorTests;
import unitTest.logic.comparator.JsonTests;
import unitTest.logic.interactor.InteractorTests;
import unitTest.worker.task.WorkerManagerTests;

/**
 * Test Suite to handle all Unit Tests of the Game. This class doesn't stand alone and need to be executed through the {@link TestSuite} class.
 */
public class UnitTestSuite extends Tester {

	public UnitTestSuite() {
		// Reports are written to System.out.
		super(new SystemOutPrint());
	}

	@Override
	public void initialize() throws VerificationException {
		
		// LOGIC
		register(new ComparatorTests());
		register(new JsonTests());
		register(new InteractorTests());
		
		// Language
		register(new LanguageTests());
		
		// EFFECT
		register(new SmootherTests());
		
		// GAME
		register(new ValueDisplayerTests());
		register(new EntityTests());
		register(new GameWindowsTests());

		register(new GameFlowTests());
		
		// WORKER
		register(new WorkerManagerTests());
		
		// BEHAVIOUR
		register(new EntityBehaviourTests());
		
		// ADMIN
		register(new AdminTests());

		// DEBUG GAME
		register(new DebugArenaTests());
		register(new EditorTests());
	}
}
