package control;

import background.CommandManager;
import background.IOManager;
import background.commands.Command;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;

import gui.GUIFactory;
import gui.GUIText;
import gui.MyTabbedPane;
import gui.text.English;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Timer;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import language.CodeLanguage;
import language.Translator;
import language.VizLanguage;
import language.code.CTypeCode;

import visualization.VisualPanel;

/**
 * Class Hlavne okno programu na Applete
 *
 */
public class VizzMain extends JApplet {
	private static final long serialVersionUID = 7107506138746273768L;

	public static void main(String[] args) {
		VizzMain applet = new VizzMain();
		applet.init();
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.setSize(1400, 950);
		frame.setVisible(true);
	}
	// ******************************ATRIBUTY**********************************//
	public volatile CommandManager cm; // manazer prikazov
	public VisualPanel vizPanel; // vykreslovajuci panel

	public IOManager io; // spravca vstupu a vystupu
	public CodeLanguage codeLang; // programovaci jazyk
	public VizLanguage vizLang; // jazyk vizualizacie
	public Translator translator;
	// array list prikazov na vykonanie
	public ArrayList<Command> commands;

	public Thread tCU;
	public String s;

	// gui zlozky
	public JTextArea inputText = new JTextArea(); // sem zadava pouzivatel prikaz
	public JTextArea inputArea = new JTextArea(); // sem zadava pouzivatel vstup
	public JTextArea outputArea = new JTextArea(); // sem sa vypisuje vystup
	public JTextArea errorArea = new JTextArea(); // sem sa vypisuje chyba
	// Jedit so zvyraznenym textom
	public JEditorPane highlighted = new JEditorPane();
	public JEditorPane currentCommand = new JEditorPane(); // prave vykonavany
															// prikaz
	// Toolbar a process
	public JButton process;
	public JEditorPane questionArea = new JEditorPane();
	public JTextArea answerArea = new JTextArea();
	public JTextArea correctAnswer = new JTextArea();
	public JPanel questionPanel = new JPanel();
	public JToolBar toolBar = new JToolBar();
	// Factory na komponenty
	public GUIFactory gui = new GUIFactory();
	// box s jazykmi
	public JComboBox<String> visualBox;
	public JComboBox<String> codeBox;

	public JComboBox<String> guiBox;

	// panely
	public JPanel inputPanel;
	public JPanel IOPanel;
	public MyTabbedPane tabs; // zalamky
	public JScrollPane scrollInputText; // scrollovacie pane
	public JScrollPane scrollHighlighted; // scrollovacie pane s farebnymi
											// prikazmi
	public JPanel settingsPanel; // panel s nastaveniami
	public JComboBox<String> modeBox; // box s prepinacom rezimu
	public Boolean codeExportFullMode = true;
	public JComboBox<String> xSizeBox;
	public JComboBox<String> ySizeBox;

	public void init() {
		super.init();
		// Nieco ako Default na zaciatku
		this.setBackground(Color.WHITE); // biele pozadie
		gui.guiText = new English();
		// inicializacia
		vizPanel = new VisualPanel(); // vizualizacny panel
		vizPanel.setBorder(gui.getBorderByName("vizPanel"));
		gui.componentsWithTextBorder.put(vizPanel, "vizPanel");
		vizPanel.setBackground(Color.white);
		io = new IOManager(); // spravca vstupu a vystupu
		// inicializacia manazera prikazov a teda jazyka
		cm = new CommandManager(vizPanel, io, gui.guiText);
		// Nastavenie Jazykov
		// inicializacia programovacieho jazyka
		codeLang = new CTypeCode(cm);
		// inicializacia prekladaca vizualizacie
		vizLang = new language.visual.English(cm, codeLang);
		// vytvorenie prekladaca
		translator = new Translator(codeLang, vizLang);

		try {
			// Set before the panels are built so the components created below pick up this look
			// and feel. A failure is only printed, and the default look stays.
			UIManager.setLookAndFeel(new PlasticXPLookAndFeel());
		} catch (UnsupportedLookAndFeelException ex) {
			ex.printStackTrace();
		}
		setLayout(new BorderLayout());
		// vytvorenie panelov pre gui
		makeHighlightInputPanel();
		makeIOPanel();
		makeToolbar();
		prepareSettingsPanel();
		// vytvorenie zalamkov
		tabs = new MyTabbedPane(inputPanel, scrollInputText, scrollHighlighted,
				IOPanel, toolBar, vizPanel, settingsPanel, gui);
		add(tabs);
		validate();
	}

	/**
	 * vytvorenie panelu na vstup a zvyraznovnie
	 */
	public void makeHighlightInputPanel() {
		inputPanel = gui.getJPanel(new BorderLayout(5, 5), "", new Dimension(
				350, 680));

		inputText = gui.getTextArea("code", null, true);
		inputText.setText("Input");
		scrollInputText = gui.getScrollPane(inputText, new Dimension(260, 250),
				"code");
		// Sledovanie udalosti a reakcia je obnovovvanie
		inputText.addCaretListener(new CaretListener() {

			@Override
			public void caretUpdate(CaretEvent e) {
				// indikuje nespracovanost
				process.setIcon(gui.icons.processedOff);
				// prelozi vystup do zvyraznenej verzie
				highlighted.setText(translator.highlightHTML(inputText
						.getText()));
			}

		});

		// nastavenie jedit pre dynamical html
		highlighted = gui.getEditorPane(null, false);
		// highlighted is reassigned after the listener was added. The listener reads the field
		// when it runs, so it uses this pane.
		highlighted
				.setText("<html><body>Tu sa automaticky zobrazí zvýraznený text programu.</body></html>");

		scrollHighlighted = gui.getScrollPane(highlighted, new Dimension(500,
				250), "highCode");

		// PANEL s aktualnym prikazom
		currentCommand = gui.getEditorPane(null, false);
		currentCommand
				.setText("<html><body>Práve vizualizovaný príkaz.</body></html>");
		JScrollPane scrollCurrentCommand = gui.getScrollPane(currentCommand,
				new Dimension(250, 100), "currentCode");
		// cm keeps this pane to show the command being visualized, so cm must exist before this
		// method runs.
		cm.setCurrentCommandText(currentCommand);
		// pridanie do panelu na vstup a zvyraznenie

		inputPanel.add(scrollInputText, BorderLayout.NORTH);
		inputPanel.add(scrollCurrentCommand, BorderLayout.CENTER);
		inputPanel.add(scrollHighlighted, BorderLayout.SOUTH);
	}

	/**
	 * Vytvorenie panelu pre in , out a otazku
	 */
	public void makeIOPanel() {
		IOPanel = gui.getJPanel(new BorderLayout(5, 5), "", new Dimension(1000,
				100));
		inputArea = gui.getTextArea("code", null, true);
		JScrollPane scrollInput = gui.getScrollPane(inputArea, new Dimension(300,
				100), "input");
		outputArea = gui.getTextArea("code", null, false);
		JScrollPane scrollOutput = gui.getScrollPane(outputArea, new Dimension(300,
				100), "output");
		errorArea = gui.getTextArea("code", null, false);
		errorArea.setForeground(Color.RED);
		JScrollPane scrollError = gui.getScrollPane(errorArea, new Dimension(345,
				100), "error");
		IOPanel.add(scrollInput, BorderLayout.WEST);
		IOPanel.add(scrollOutput, BorderLayout.CENTER);
		IOPanel.add(scrollError, BorderLayout.EAST);
		IOPanel.add(makeQuestionPanel(), BorderLayout.SOUTH);
		io.setAreas(inputArea, outputArea, errorArea);
	}

	/**
	 * Vytvorenie panel na otazky
	 * 
	 * @return JPanel pre otazky
	 */
	public JPanel makeQuestionPanel() {
		questionPanel = gui.getJPanel(new BorderLayout(15, 4), "",
				new Dimension(1000, 45));
		questionArea = gui.getEditorPane(null, false);
		JScrollPane scrollQuestionArea = gui.getScrollPane(questionArea,
				new Dimension(200, 35), "");

		answerArea.setBackground(Color.WHITE);
		// Called only after questionArea is created, because resetQuestions writes to it. It also
		// hides the panel and makes the answer editable again.
		resetQuestions();
		JButton answerButton = gui.getButton("answer");
		answerButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				answerArea.setEditable(false);
				answerArea.setBorder(BorderFactory.createEmptyBorder());
				String s = "";
				// The comparison is exact and case-sensitive after trimming. The answer area then
				// becomes read-only and shows the verdict and the correct answer, until
				// resetQuestions restores it.
				if (answerArea.getText().trim()
						.equals(correctAnswer.getText().trim())) {
					questionPanel
							.setBorder(gui.getQuestionBorder(Color.GREEN));
					s = gui.guiText.getAnswerBoolean(true);
				} else {
					questionPanel.setBorder(gui.getQuestionBorder(Color.RED));
					s = gui.guiText.getAnswerBoolean(false);
				}
				s += gui.guiText.getCorrectAnswerText() + correctAnswer.getText();
				answerArea.setText(s);
				// Answering re-enables the button held by cm.
				cm.button.setEnabled(true);
			}
		});

		questionPanel.add(scrollQuestionArea, BorderLayout.WEST);
		questionPanel.add(answerArea, BorderLayout.CENTER);
		questionPanel.add(answerButton, BorderLayout.EAST);
		cm.setQuestionThings(questionPanel, questionArea,
				correctAnswer);
		return questionPanel;
	}

	/**
	 * Reset otazok
	 */
	public void resetQuestions() {
		questionPanel.setBorder(gui.getQuestionBorder(Color.LIGHT_GRAY));
		questionPanel.setVisible(false);
		answerArea.setEditable(true);
		answerArea.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		answerArea.setText("");
		questionArea.setText("<html><body>" + gui.guiText.getQuestionText()
				+ "question" + "</body></html>");
	}

	/**
	 * Vytvorenie panela s ikonami a tlacidlami
	 */
	public void makeToolbar() {

		// nastavenia panela
		toolBar.setBackground(Color.white);
		toolBar.setFloatable(false); // aby sa nemohol samovolne pohybovat
		toolBar.setRollover(true); // "znezviratelnenie" ikon
		toolBar.setBorder(BorderFactory.createMatteBorder(5, 10, 5, 10,
				Color.white));

		// tlačidlo spustiť...
		final JButton start = gui.getButton(gui.icons.next, "start");
		start.setEnabled(false);
		start.setDisabledIcon(gui.icons.nextDisabled);
		start.setDisabledSelectedIcon(gui.icons.nextDisabled);
		start.setSelectedIcon(gui.icons.next);
		cm.setButton(start);
		// prida reakciu
		start.addActionListener(new ActionListener() {
			// reakcia....
			public void actionPerformed(ActionEvent e) {
				// Start stays disabled while a timer runs, so one press cannot start a second
				// timer.
				start.setEnabled(false);
				// A question still visible from the last run is cleared and hidden before stepping
				// resumes, so a question reached at once is not cleared with it.
				if (questionPanel.isVisible()) {
					questionPanel.setVisible(false);
					resetQuestions();
				}
				CommandTimerTask ttask = new CommandTimerTask(cm);
				// Each press builds a new Timer because a cancelled java.util.Timer cannot be
				// scheduled again. Stop cancels cm.timer and re-enables start, so the cycle is one
				// timer per press.
				// A daemon timer does not keep the JVM alive. Its task runs on the timer's own
				// thread, not the Swing event thread.
				Timer timer = new Timer(true);
				cm.setTTask(timer, ttask);
				// spusti casovac, ktory vola ulohu kazdych 50 ms
				timer.scheduleAtFixedRate(ttask, 0, 50);
			}
		});

		// tlacidlo stopt
		final JButton stop = gui.getButton(gui.icons.cancel, "stop");
		// pridanie reakcie
		stop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cm.timer.cancel(); // stop
				start.setEnabled(true);
			}
		});
		// tlacidlo spacovania
		process = gui.getButton(gui.icons.processedOff, "process");
		// nastavenie reakcie
		process.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// interpertuje program a da do vystupu
				cm.reset();// reset commandManagera
				// cm is reset before the new to-do list is loaded. Start is enabled only after a
				// translation exists.
				cm.initializeToDoList(translator
						.translate(inputText.getText()));
				start.setEnabled(true);
				process.setIcon(gui.icons.processedOn);// aby bolo vidno ze je
														// preklad

			}
		});

		JButton openTextButton = gui.getButton(gui.icons.openText, "openText");
		openTextButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				getFile();
				highlighted.setText(translator.highlightHTML(inputText.getText()));
			}
		});

		JButton saveTextButton = gui.getButton(gui.icons.saveText, "saveCode");
		saveTextButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				exportFile("code.txt");
			}
		});
		JButton saveAllButton = gui.getButton(gui.icons.saveAll, "saveAll");
		saveAllButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				export("png", "image.png");
			}
		});
		JButton saveButton = gui.getButton(gui.icons.save, "save");
		saveButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				vizPanel.export("png", "image.png");
			}
		});
		final JButton gridButton = gui.getButton(gui.icons.gridOn, "gridOn");
		gridButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The flag is flipped first, and refresh then redraws with the new setting. The
				// icon and tooltip show the current state.
				if (vizPanel.showGrid) {
					vizPanel.showGrid = false;
					gridButton.setIcon(gui.icons.gridOff);
					gridButton.setToolTipText(gui.guiText
							.getButtonDescription("gridOff"));
					vizPanel.refresh();

				} else {
					vizPanel.showGrid = true;
					gridButton.setIcon(gui.icons.gridOn);
					gridButton.setToolTipText(gui.guiText
							.getButtonDescription("gridOn"));
					vizPanel.refresh();
				}

			}

		});

		// pridanie ikona so vstupom to levej casti toolbara
		toolBar.add(openTextButton);
		toolBar.addSeparator();
		toolBar.add(saveAllButton);
		toolBar.addSeparator();
		toolBar.add(saveButton);
		toolBar.addSeparator();
		toolBar.add(saveTextButton);
		toolBar.addSeparator();
		toolBar.add(gridButton);

		toolBar.add(Box.createRigidArea(new Dimension(60, 0)));
		toolBar.add(process);
		toolBar.addSeparator();
		toolBar.add(start);
		toolBar.addSeparator();
		toolBar.add(stop);
		// Stlacc na pravu stranu boxy s jazykmi
		JPanel restOfToolbar = gui.getJPanel(new BorderLayout(), "", null);
		toolBar.add(Box.createRigidArea(new Dimension(160, 0)));
		toolBar.add(restOfToolbar);
		// JPanel doLNave s jazykmi
		JPanel langPanel = gui.getJPanel(new BorderLayout(10, 0), "",
				new Dimension(340, 50));
		visualBox = gui.getComboBox(new Dimension(165, 50), "viz");
		// nastavenie jazykov
		// visual
		visualBox.addItem("Angli\u010dtina");
		visualBox.addItem("Sloven\u010dina");
		visualBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setNewLanguages();
			}
		});
		visualBox.setSelectedItem(1);
		// code
		codeBox = gui.getComboBox(new Dimension(165, 50), "code");
		codeBox.addItem("C typ");
		codeBox.addItem("Pascal");
		codeBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setNewLanguages();
			}
		});

		langPanel.add(visualBox, BorderLayout.EAST);
		langPanel.add(codeBox, BorderLayout.WEST);
		restOfToolbar.add(langPanel, BorderLayout.EAST);
	}

	/**
	 * Zmena jazykov pouzitie ciphoboxov
	 */
	public void setNewLanguages() {
		// zmeni programovaci jazyk
		codeLang = CodeLanguage
				.getLangByName(codeBox.getSelectedItem().toString(),
						cm);
		// zmeni jazyk prekladaca
		vizLang = VizLanguage.getLangByName(visualBox.getSelectedItem().toString(),
				codeLang, cm);
		// obnovi prekladac
		translator = new Translator(codeLang, vizLang);
		// zvyraznenie
		highlighted.setText(translator.highlightHTML(inputText.getText()));
	}

	/**
	 * Zmena velkosi mriezky
	 */
	public void setNewGridSize() {
		// The box items are always numeric strings, so parseInt only sees values from 10 to 100.
		vizPanel.xBoxSize = Integer.parseInt(xSizeBox.getSelectedItem().toString());
		vizPanel.yBoxSize = Integer.parseInt(ySizeBox.getSelectedItem().toString());
		vizPanel.reset();
	}

	public void prepareSettingsPanel() {
		settingsPanel = gui.getJPanel(new FlowLayout(),
				BorderFactory.createLineBorder(Color.BLACK), null);
		xSizeBox = gui.getComboBox(new Dimension(150, 50), "xBox");
		ySizeBox = gui.getComboBox(new Dimension(150, 50), "yBox");
		// Both boxes list 10, 20, ... 100, so index 6 selects 70 by default.
		for (int i = 1; i<=10;i++){
		xSizeBox.addItem(Integer.toString(10*i));
		ySizeBox.addItem(Integer.toString(10*i));
		}
		xSizeBox.setSelectedIndex(6);
		ySizeBox.setSelectedIndex(6);
		xSizeBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setNewGridSize();
			}
		});
		ySizeBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setNewGridSize();
			}
		});
		guiBox = gui.getComboBox(new Dimension(150, 50), "guiLang");
		// This box lists Slovak first, while visualBox lists English first. Saved settings use
		// each box's own order.
		guiBox.addItem("Sloven\u010dina");
		guiBox.addItem("Angli\u010dtina");
		guiBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The item text is the lookup name. resetTexts then redraws the labels in the new
				// language.
				gui.guiText = GUIText.getGUITxtByName(guiBox
						.getSelectedItem().toString());
				gui.resetTexts();

			}
		});

		modeBox = gui.getComboBox(new Dimension(200, 50), "mod");
		modeBox.addItem("Plná funkcionalita");
		modeBox.addItem("Len vizualizácia");
		settingsPanel.add(guiBox);
		settingsPanel.add(modeBox);
		settingsPanel.add(xSizeBox);
		settingsPanel.add(ySizeBox);

	}
	/**
	 * Saves selected indexes, not item texts, so adding or reordering items in any of these boxes
	 * changes what older saved files mean. For example "xBox:6" is the seventh item, 70.
	 */
	public String getSettings() {
		String s = "";
		//viz language
		s += "visual:" + Integer.toString(visualBox.getSelectedIndex()) + "\r\n";
		//code language
		s += "code:" + Integer.toString(codeBox.getSelectedIndex()) + "\r\n";
		//GUI language
		s += "gui:" + Integer.toString(guiBox.getSelectedIndex()) + "\r\n";
		//mode
		s += "mode:" + Integer.toString(modeBox.getSelectedIndex()) + "\r\n";
		//velkost boxa
		s += "xBox:" + Integer.toString(xSizeBox.getSelectedIndex()) + "\r\n";
		s += "yBox:" + Integer.toString(ySizeBox.getSelectedIndex()) + "\r\n";
		return s;
	}
	
	public void useSettings(String s) {
		// Keys are applied in the order they appear, each one at once. Lines without a ":" and
		// unknown keys are skipped. A value that is not a number, or an index outside the box,
		// throws.
		String[] parts = s.split("[\\r\\n]+");
		for (int partNum = 0; partNum < parts.length;partNum++) {
			String[] subparts = parts[partNum].split(":");
			if (subparts.length >=2) {
				String key=subparts[0];
				switch (key) {
				case "visual":
					// setSelectedIndex also fires the box's action listener when the selection
					// changes. The explicit calls below then apply the same change again.
					visualBox.setSelectedIndex(Integer.parseInt(subparts[1]));
					setNewLanguages();
					break;
				case "code":
					codeBox.setSelectedIndex(Integer.parseInt(subparts[1]));
					setNewLanguages();
					break;
				case "gui":
					guiBox.setSelectedIndex(Integer.parseInt(subparts[1]));
					gui.guiText = GUIText.getGUITxtByName(guiBox
							.getSelectedItem().toString());
					gui.resetTexts();
					break;
				case "mode":
					modeBox.setSelectedIndex(Integer.parseInt(subparts[1]));
					// Index 1 is the second modeBox item. modeBox has no listener, so the tab
					// layout changes only through loaded settings.
					if (modeBox.getSelectedIndex() == 1) {
						tabs.resetTabs(true);

					} else {
						tabs.resetTabs(false);
					}
					break;
				case "xBox":
					xSizeBox.setSelectedIndex(Integer.parseInt(subparts[1]));
					setNewGridSize();
				break;
				case "yBox":
					ySizeBox.setSelectedIndex(Integer.parseInt(subparts[1]));
					setNewGridSize();
				break;
				}
		}
	

	}
	}


	/**
	 * Ulozenie obrazu appletu do suboru
	 * 
	 * @param picType typ obrazka
	 * @param defFileName predvoleny nazov suboru
	 */
	public void export(String picType, String defFileName) {
		// Create the file chooser save dialog to let the user choose the
		// file to
		// save.
		JFileChooser fileChooser = new JFileChooser();
		File defaultFile = new File(defFileName);
		fileChooser.setSelectedFile(defaultFile);
		File file;
		// As in exportFile, cancelling the dialog writes nothing.
		if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			// Get the file selected by the user.
			file = fileChooser.getSelectedFile();
		} else {
			return;
		}
		// Renders the whole applet at its current size, not just the visualization panel.
		Dimension size = getSize();
		BufferedImage image = (BufferedImage) createImage(size.width,
				size.height);
		Graphics g = image.getGraphics();
		paint(g);
		g.dispose();
		try {
			ImageIO.write(image, picType, file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void exportFile(String defFileName) {
		// Create the file chooser save dialog to let the user choose the
		// file to
		// save.
		JFileChooser fileChooser = new JFileChooser();
		File defaultFile = new File(defFileName);
		fileChooser.setSelectedFile(defaultFile);
		File file;
		// If the dialog is cancelled, nothing is written.
		if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			// Get the file selected by the user.
			file = fileChooser.getSelectedFile();
		} else {
			return;
		}
		try {
			PrintWriter out = new PrintWriter(file);
			// Writes code, program input and settings as three sections split by "###" lines.
			// getFile depends on exactly this layout.
			out.println(inputText.getText() + "\r\n" + "###" + "\r\n"
					+ inputArea.getText() + "\r\n" + "###" + "\r\n"
					+ getSettings());
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void getFile() {
		JFileChooser fileChooser = new JFileChooser();
		File file = null;
		if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			file = fileChooser.getSelectedFile();
		}
		if (file != null) {
			try (FileReader reader = new FileReader(file)) {
				// read replaces the whole text of inputText with the file contents.
				inputText.read(reader, null);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (inputText.getText().contains("###")) {
				String text = inputText.getText();
				// This expects the layout written by exportFile: code, input and settings, split
				// on "###" plus the line breaks after it. Any loaded text that contains "###" is
				// taken as that layout, and sections missing at its end are left as they are. The
				// code and input parts keep the trailing line break that came before each separator.
				String[] parts = text.split("###[\\r\\n]+");

				inputText.setText(parts[0]);
				if (parts.length > 1)
					inputArea.setText(parts[1]);
				if (parts.length > 2)
					useSettings(parts[2]);

			}

		}

	}

	public void stop() {
	}

}
