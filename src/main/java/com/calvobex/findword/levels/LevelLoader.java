package com.calvobex.findword.levels;

import android.content.Context;

import b.e.b.g;
import b.e.b.i;
import b.f_2;
import b.j.d;
import b.j.f;
import b.j.k;
import b.j.m;

import com.calvobex.findword.model.CellStatus;
import com.calvobex.findword.game.model.Category;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.model.data.WordData;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Loads word-search levels from encrypted asset files, one file per menu category, each holding
 * several grids.
 */
public final class LevelLoader {
    private static final k gridPattern;
    private static final k wordPattern;
    public static final Companion Companion;
    private static String assetFolder;
    private Cipher encryptCipher;
    private Cipher decryptCipher;
    private final Context context;
    private final byte[] keyBytes;
    private final byte[] ivBytes;

    /**
     * Parses one decrypted file into levels numbered from 1; menuNumber is copied into every level
     * so it can be traced to its category.
     */
    private final ArrayList<Level> readPuzzles(String uri, int menuNumber) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        int levelNumber = 1;
        ArrayList<Level> puzzles = new ArrayList<>();
        ArrayList<WordData> wordList = new ArrayList<>();
        ArrayList<ItemData> userList = new ArrayList<>();
        InputStream inputStream = this.context.getAssets().open(uri);
        i.a(inputStream, "inputStream");
        String text = this.decrypt(inputStream);
        String delimiters = "\r\n";
        // Lines are split on the exact two-character "\r\n" sequence only, so a file saved with
        // bare "\n" endings arrives as one long line.
        List lines = m.a((CharSequence) text, new String[]{delimiters}, false, 0, 6, null);
        int cellIndex = 0;
        int word = 1;
        int lineCount = lines.size();

        // cells still expected for the current grid
        int cc = 0;
        int y = 0;
        int x = 0;
        for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
            String line = (String) lines.get(lineIndex);
            // lines starting with "//" are skipped
            if (!m.a(line, "//", false, 2, null)) {
                // a "WxH" line starts a new grid
                b.j.i gridMatch = k.a(gridPattern, (CharSequence) line, 0, 2, null);
                if (gridMatch != null) {
                    f group = gridMatch.a().a(1);
                    String value;
                    Integer parsedX;
                    if (group != null && (value = group.a()) != null) {
                        parsedX = Integer.parseInt(value);
                    } else {
                        parsedX = null;
                    }

                    if (parsedX == null) {
                        // A group that fails to parse throws here rather than leaving x unset.
                        i.a();
                    }

                    x = parsedX;
                    group = gridMatch.a().a(2);
                    Integer parsedY;
                    if (group != null && (value = group.a()) != null) {
                        parsedY = Integer.parseInt(value);
                    } else {
                        parsedY = null;
                    }

                    if (parsedY == null) {
                        i.a();
                    }

                    y = parsedY;
                    // For a "4x3" header, cc = 12, so twelve cell lines are expected before the
                    // level closes.
                    cc = x * y;
                } else if (!i.a((Object) line, (Object) "")) {
                    // a cell line is written as x/y/letter
                    b.j.i matcher = k.a(wordPattern, (CharSequence) line, 0, 2, null);
                    if (matcher == null) {
                        i.a();
                    }

                    // cellIndex keeps running across words and grids in the file; it is never
                    // reset per level.
                    userList.add(this.parseCell(matcher, cellIndex, word));
                    ++cellIndex;
                    --cc;
                    // Hitting zero also closes the open word, so the last word of a grid needs no
                    // trailing blank line.
                    if (cc == 0 && !userList.isEmpty()) {
                        WordData wordData = new WordData((List) userList);
                        wordList.add(wordData);
                        userList = new ArrayList<>();
                        ++word;
                    }
                } else if (!userList.isEmpty()) {
                    WordData wordData = new WordData((List) userList);
                    wordList.add(wordData);
                    userList = new ArrayList<>();
                    ++word;
                }

                // A level is emitted only after every expected cell arrives; words collected while
                // cc > 0 keep waiting for the rest of the grid.
                if (!wordList.isEmpty() && cc == 0) {
                    ChartSize chartSize = new ChartSize(x, y);
                    Level level = new Level(chartSize, levelNumber, menuNumber, (List) wordList);
                    puzzles.add(level);
                    wordList = new ArrayList<>();
                    // Word numbers restart at 1 for each level.
                    word = 1;
                    ++levelNumber;
                }
            }
        }

        return puzzles;
    }

    /**
     * Builds one cell from an x/y/letter match, starting with status None and the counter at 0.
     */
    private final ItemData parseCell(b.j.i matcher, int cellIndex, int word) {
        f group = matcher.a().a(1);
        String value;
        Integer parsedX;
        if (group != null && (value = group.a()) != null) {
            parsedX = Integer.parseInt(value);
        } else {
            parsedX = null;
        }

        if (parsedX == null) {
            i.a();
        }

        int x = parsedX;
        group = matcher.a().a(2);
        Integer parsedY;
        if (group != null && (value = group.a()) != null) {
            parsedY = Integer.parseInt(value);
        } else {
            parsedY = null;
        }

        if (parsedY == null) {
            i.a();
        }

        int y = parsedY;
        group = matcher.a().a(3);
        Character character;
        if (group != null && (value = group.a()) != null) {
            character = m.b((CharSequence) value);
        } else {
            character = null;
        }

        if (character == null) {
            i.a();
        }

        char letter = character;
        ItemData itemData = new ItemData(x, y, cellIndex, word, CellStatus.None.getValue(), 0, letter);
        return itemData;
    }

    /**
     * Reads the whole stream through AES/CBC/PKCS5 using the fixed key and IV, and returns the
     * text decoded with the charset held in d.a.
     */
    public final String decrypt(InputStream inputStream) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        i.b(inputStream, "stream");
        String transformation = "AES/CBC/PKCS5Padding";
        // The encrypt cipher is initialised on every call but plays no part in reading.
        this.encryptCipher = Cipher.getInstance(transformation);
        Cipher cipher = this.encryptCipher;
        if (cipher != null) {
            SecretKeySpec key = new SecretKeySpec(this.keyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(this.ivBytes);
            // Mode 1 is Cipher.ENCRYPT_MODE; mode 2 below is DECRYPT_MODE.
            cipher.init(1, (Key) key, (AlgorithmParameterSpec) iv);
        }

        transformation = "AES/CBC/PKCS5Padding";
        this.decryptCipher = Cipher.getInstance(transformation);
        Cipher decryptor = this.decryptCipher;
        if (decryptor != null) {
            decryptor.init(2, (Key) (new SecretKeySpec(this.keyBytes, "AES")), (AlgorithmParameterSpec) (new IvParameterSpec(this.ivBytes)));
        }

        ByteArrayOutputStream source = new ByteArrayOutputStream();
        // Padding is checked at stream end, so a wrong key or damaged file shows up as an error
        // while copying.
        Closeable cipherInput = (Closeable) (new CipherInputStream(inputStream, this.decryptCipher));
        Throwable inputError = null;

        try {
            Throwable outputError = null;

            try {
                this.copy((InputStream) cipherInput, (OutputStream) source);
            } catch (Throwable error) {
                outputError = error;
                throw error;
            } finally {
                // Each stream is closed even when copy fails, and a close error is attached to the
                // original failure.
                b.d.a_2.a((Closeable) source, outputError);
            }
        } catch (Throwable error) {
            inputError = error;
            throw error;
        } finally {
            b.d.a_2.a(cipherInput, inputError);
        }

        byte[] decryptedPayload = source.toByteArray();
        i.a(decryptedPayload, "decryptedPayload");
        return new String(decryptedPayload, d.a);
    }

    /**
     * Copies in 1 KiB chunks, then closes both streams, so callers must not reuse them afterwards.
     */
    public final void copy(InputStream input, OutputStream output) throws IOException {
        i.b(input, "input");
        i.b(output, "output");
        byte[] buffer = new byte[1024];
        int n;
        if ((n = input.read(buffer)) != -1) {
            do {
                output.write(buffer, 0, n);
            } while (-1 != (n = input.read(buffer)));
        }

        output.flush();
        output.close();
        input.close();
    }

    private final String[] listLevelFiles() throws IOException {
        String folder = assetFolder;
        return this.context.getAssets().list(folder);
    }

    /**
     * Loads every category whose number is greater than afterNumber, in the order the asset list
     * returns them.
     */
    public final List<Category> loadCategories(int afterNumber) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        ArrayList<Category> categories = new ArrayList<>();
        String[] files = this.listLevelFiles();
        if (files != null) {
            // file names have the form "<number>.<name>"
            Collection<f_2> fileInfos = new ArrayList<>(files.length);
            for (String fileName : files) {
                fileInfos.add(new f_2<>(Integer.parseInt((String) m.a((CharSequence) fileName, new String[]{"."}, false, 0, 6, null).get(0)), m.a((CharSequence) fileName, new String[]{"."}, false, 0, 6, null).get(1)));
            }

            Collection<f_2> filtered = new ArrayList<>();
            for (f_2 it : fileInfos) {
                if (((Number) it.a()).intValue() > afterNumber) {
                    filtered.add(it);
                }
            }

            for (f_2 it : filtered) {
                // The path is rebuilt from the parsed number, so a prefix such as "01" becomes "1"
                // and may not match the real file.
                String path = assetFolder + "/" + ((Number) it.a()).intValue() + "." + (String) it.b();
                ArrayList<Level> levels = this.readPuzzles(path, ((Number) it.a()).intValue());
                Category category = new Category(((Number) it.a()).intValue(), (String) it.b(), (List) levels);
                categories.add(category);
            }
        }

        return categories;
    }

    public LevelLoader(Context context) {
        super();
        i.b(context, "context");
        this.context = context;
        // AES key placeholder
        this.keyBytes = new byte[16];
        // The IV must be 16 bytes, the AES block size, or cipher init fails.
        this.ivBytes = new byte[]{1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
    }

    static {
        Companion = new Companion((g) null);
        assetFolder = "menus";
        assetFolder = "menus";
        gridPattern = new k("(\\d)x(\\d)");
        wordPattern = new k("(\\d)/(\\d)/([a-zA-Z])");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }
}
