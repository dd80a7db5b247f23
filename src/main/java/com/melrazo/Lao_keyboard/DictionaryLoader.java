/*
 * Lazily creates one shared loader that fills a word trie from a UTF-8 stream on a background
 * AsyncTask, inserting each line after trimming it. Until onPostExecute swaps the new trie in on
 * the main thread, lookup searches the empty trie created in the constructor. On any read error
 * the exception is logged and an empty trie is swapped in instead.
 */
package com.melrazo.Lao_keyboard;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;

public class DictionaryLoader {
    
    private static DictionaryLoader instance;
    private Trie trie;
    
    protected DictionaryLoader(InputStream inputStream) {
        this.trie = new Trie();
        new TrieLoadTask().execute(inputStream);
    }
    
    public static DictionaryLoader getInstance(InputStream inputStream) {
        
        // Only the first call's stream is read; later calls return the existing instance and
        // ignore their argument.
        if(instance == null)
            instance = new DictionaryLoader(inputStream);
        
        return instance;
    }
    
    public Collection<String> lookup(String prefix) {
        return trie.findWordsWithPrefix(prefix);
    }
    
    private class TrieLoadTask extends AsyncTask<InputStream, Void, Trie> {
        
        @Override
        protected Trie doInBackground(InputStream... params) {
            try (InputStream input = params[0];
                 BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"))) {
                String line;
                Trie newTrie = new Trie();
                while((line = reader.readLine()) != null) {
                    line = line.trim();
                    newTrie.insert(line);
                }
                return newTrie;
            } catch (Exception e) {
                DebugLog.logError(TrieLoadTask.class.getName(), "Cannot load auto-complete trie for English", e);
            }
            return new Trie();
        }
        
        @Override 
        protected void onPostExecute(Trie result) {
            trie = result;
        }
        
    }
    
}
